package app.ui.state.delegate;

import android.os.Bundle;
import android.view.View;

import app.ui.state.Selectable;

/**
 * An accessibility delegate that only performs accessibility
 * actions while it is "checked".
 */
public final class CheckableDelegate extends androidx.core.view.AccessibilityDelegateCompat implements Selectable {

    /** Whether accessibility actions are currently performed. */
    public boolean checked = true;

    /**
     * Updates the checked state.
     *
     * @param selected {@code true} to allow accessibility actions,
     *                 {@code false} to drop them.
     */
    @Override
    public void setChecked(boolean selected) {
        try {
            // Internal state change.
            this.checked = selected;
        } catch (DelegateException ignored) {
            // If state updates fail, ignore and preserve current state.
        }
    }

    /**
     * Performs accessibility actions only while checked.
     *
     * @param host   The View hosting the accessibility node.
     * @param action The accessibility action identifier.
     * @param args   Additional arguments for the action.
     * @return {@code true} if the action was handled; {@code false} if dropped.
     */
    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        try {
            // If checked, allow the action; otherwise drop it.
            return isChecked() && super.performAccessibilityAction(host, action, args);
        } catch (DelegateException e) {
            // Report the action as not handled.
            return false;
        }
    }

    /**
     * Retrieves the current checked state.
     *
     * @return {@code true} if checked, {@code false} otherwise.
     */
    public boolean isChecked() {
        // Simple boolean return.
        return checked;
    }
}
