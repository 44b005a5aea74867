/*
 * Accessibility delegate that puts a cached label on the node as its content description and
 * blocks actions while disabled. When the view gains accessibility focus, it reloads that label
 * from the component's content-description attribute. setChecked is the only shown way to flip the
 * enabled flag.
 */
package app.ui.state.delegate

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.ui.state.AccessibilityAttribute
import app.ui.state.AccessibilityState
import app.ui.state.Selectable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ExpandableDelegate(val host: AccessibilityState) : AccessibilityDelegateCompat(), Selectable {

    var enabled: Boolean = true
    /**
     * Seeded once at construction from the state; afterwards it changes only on focus events.
     */
    var label: String? = host.getContentDescription()

    override fun setChecked(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = label
    }

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(host, event)
        // Reloads the label from the component once the view gains accessibility focus
        if (event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            label = this.host.getComponent().getAttribute(AccessibilityAttribute.CONTENT_DESCRIPTION.getKey())
            // Sends a text-changed event right after the label is replaced, so the new value is
            // announced.
            sendAccessibilityEvent(host, AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Short-circuits: while disabled, the superclass is never asked and false is returned.
        return (isEnabled() && super.performAccessibilityAction(host, action, args))
    }
}
