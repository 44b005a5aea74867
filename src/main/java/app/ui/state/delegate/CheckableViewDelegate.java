package app.ui.state.delegate;

import android.os.Bundle;
import android.view.View;

import app.ui.state.Selectable;
import app.ui.widget.ScrollPanel;

/**
 * Accessibility delegate for {@link ScrollPanel} that only performs
 * accessibility actions while it is "checked".
 */
public final class CheckableViewDelegate extends ScrollPanel.ScrollAccessibilityDelegate implements Selectable {

    /** Whether accessibility actions are currently performed. */
    public boolean checked = true;

    /**
     * Updates the checked state.
     *
     * @param checked {@code true} to allow accessibility actions,
     *                 {@code false} to drop them.
     */
    @Override
    public void setChecked(boolean checked) {
        try {
            // Set the internal checked state.
            this.checked = checked;
        } catch (ClickException ignored) {
            // Ignore and keep current state if an exception occurs.
        }
    }

    /**
     * Performs the accessibility action if checked,
     * otherwise blocks it by returning {@code false}.
     *
     * @param host   The view hosting the accessibility node.
     * @param action The accessibility action ID.
     * @param args   Additional arguments.
     * @return {@code true} if action is allowed and processed; {@code false} otherwise.
     */
    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        try {
            // Only perform the default behavior while checked
            return isChecked() && super.performAccessibilityAction(host, action, args);
        } catch (ClickException e) {
            // If an exception occurs, default to blocking the action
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
