package app.ui.component;

/**
 * A component that action links open, close and call by name (app.core2.ComponentRegistry finds
 * it among the page's items): a popup, see {@link PopupDialog}.
 */
public interface ComponentStyled {

    boolean open();

    boolean dismiss();

    void activate();
}
