/*
 * Moves accessibility focus onto a component's accessibility view, or clears it there.
 */
package app.ui.state;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.ui.component.ComponentBase;

/**
 * Moves the accessibility focus onto a component's view, or takes it away.
 */
public final class AccessibilityFlags {

    private AccessibilityFlags() {
    }

    public static void setFocused(ComponentBase component, boolean focused) {
        // A null component, or one without an accessibility view, returns without doing anything.
        View view = component != null ? component.getAccessibilityView() : null;
        if (view == null) {
            return;
        }
        // The boolean result of the action is ignored.
        view.performAccessibilityAction(focused
                ? AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
                : AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
    }
}
