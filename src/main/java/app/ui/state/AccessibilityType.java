package app.ui.state;

import android.view.View;
import android.widget.CheckBox;

/**
 * The kind of a component for accessibility services, with the class name that they announce.
 */
public enum AccessibilityType {
    DEFAULT(View.class.getName()),
    CHECKABLE(CheckBox.class.getName());

    private final String role;

    AccessibilityType(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }
}
