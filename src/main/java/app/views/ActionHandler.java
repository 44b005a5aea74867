/*
 * Handles a named action, returning whether it was handled, and receives dismissal.
 */
package app.views;

public interface ActionHandler {
    boolean handleAction(String action);
    void onDismiss();
}
