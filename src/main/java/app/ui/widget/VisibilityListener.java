package app.ui.widget;

public abstract interface VisibilityListener {

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract void onShow();

    public abstract void onHide();

    /**
     * The names the activity gives the pair around a focus toggle of a child: its focus effects pause
     * (onHide) and then run again (onDisable), as PinField keeps them.
     */
    default void beginFocusChange() {
        onHide();
    }

    default void endFocusChange() {
        onDisable();
    }
}
