package app.ui.state.delegate

import android.os.Bundle
import android.view.View
import app.ui.state.AccessibilityState
import app.ui.state.Selectable
import f.j.l.f_2
import f.j.l.n0.c

class SimpleDelegate(val host: AccessibilityState) : f_2(), Selectable {

    var enabled: Boolean = true

    override fun setChecked(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun h(host: View, info: c) {
        super.h(host, info)
        info.o0(this.host.getType().getRole())
    }

    override fun k(host: View?, action: Int, args: Bundle?): Boolean {
        return (isEnabled() == true && super.k(host, action, args) == true)
    }
}
