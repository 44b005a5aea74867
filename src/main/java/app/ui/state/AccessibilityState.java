package app.ui.state;

import android.view.View;
import android.widget.Checkable;

import app.ui.component.ComponentBase;
import app.ui.state.model.StateHandler;

/**
 * What accessibility services are told about one component: its description, its importance and its kind.
 */
public class AccessibilityState {

    private final ComponentBase component;
    private Integer importantForAccessibility;
    private boolean applied;

    public AccessibilityState(ComponentBase component) {
        this.component = component;
    }

    public ComponentBase getComponent() {
        return component;
    }

    public String getContentDescription() {
        return component.getAttribute(AccessibilityAttribute.CONTENT_DESCRIPTION.getKey());
    }

    public int getImportantForAccessibility() {
        if (importantForAccessibility != null) {
            return importantForAccessibility;
        }
        String importance = component.getAttribute(AccessibilityAttribute.IMPORTANCE.getKey());
        if (importance == null || importance.isEmpty()) {
            return View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
        }
        return Boolean.TRUE.equals(component.parseBoolean(importance))
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    public void setImportantForAccessibility(int importantForAccessibility) {
        this.importantForAccessibility = importantForAccessibility;
    }

    /** The component's place in the focus order; 0 when it has none. */
    public int getRank() {
        try {
            Integer rank = component.resolveId(AccessibilityAttribute.ORDER.getKey());
            return rank != null ? rank : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public AccessibilityType getType() {
        return component.getAccessibilityView() instanceof Checkable
                ? AccessibilityType.CHECKABLE : AccessibilityType.DEFAULT;
    }

    /** A state that was applied once is applied again when its component refreshes. */
    public boolean shouldRefresh() {
        return applied;
    }

    public boolean shouldRegister() {
        return component.getAccessibilityView() != null && component.isVisible();
    }

    public void onApplied() {
        applied = true;
    }

    /** Registers (or unregisters) the node's handler with the focus order. */
    public static void applyRegisteredState(StateNode node, boolean registered) {
        StateHandler handler = node.getKind();
        if (handler == null) {
            return;
        }
        if (registered) {
            handler.register();
        } else {
            handler.unregister();
        }
    }

    /** Lets accessibility services reach the node's view, or hides it with its children. */
    public static void applyImportance(StateNode node, boolean important) {
        View view = node.getView2();
        if (view != null) {
            view.setImportantForAccessibility(important
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}
