package app.ui.component;

/**
 * Told when the session dismisses what is shown (back or stop).
 */
public interface DismissListener {
    void onDismiss();
}
