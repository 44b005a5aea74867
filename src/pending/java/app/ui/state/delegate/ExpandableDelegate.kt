package app.ui.state.delegate

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.ui.state.AccessibilityAttribute
import app.ui.state.AccessibilityState
import app.ui.state.Selectable
import f.j.l.f_2
import f.j.l.n0.c

class ExpandableDelegate(val host: AccessibilityState) : f_2(), Selectable {

    var enabled: Boolean = true
    var label: String? = host.getContentDescription()

    override fun setChecked(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun h(host: View?, info: c?) {
        super.h(host, info)
        info?.u0(label)
    }

    override fun i(host: View?, event: AccessibilityEvent?) {
        super.i(host, event)
        // Reloads the label from the component once the view gains accessibility focus
        if (event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            label = this.host.getComponent().getAttribute(AccessibilityAttribute.CONTENT_DESCRIPTION.getKey())
            m(host, AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
        }
    }

    override fun k(host: View?, action: Int, args: Bundle?): Boolean {
        return (isEnabled() && super.k(host, action, args))
    }
}
