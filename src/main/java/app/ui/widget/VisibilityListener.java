package app.ui.widget;

public abstract interface VisibilityListener {

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract void onShow();

    public abstract void onHide();
}
