/*
 * Delegate that reports the state type's role as the node's class name. It refuses accessibility
 * actions while its enabled flag, toggled through setChecked, is false.
 */
package app.ui.state.delegate

import android.os.Bundle
import android.view.View
import app.ui.state.AccessibilityState
import app.ui.state.Selectable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class SimpleDelegate(val host: AccessibilityState) : AccessibilityDelegateCompat(), Selectable {

    var enabled: Boolean = true

    override fun setChecked(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The role string replaces the class name filled in by the default initialization.
        info.className = this.host.getType().getRole()
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // While disabled, returns false without calling the superclass.
        return (isEnabled() == true && super.performAccessibilityAction(host, action, args) == true)
    }
}
