package app.ui.state.delegate

import app.ui.state.AccessibilityState
import f.j.l.f_2

object DelegateFactory {

    fun createExpandableDelegate(state: AccessibilityState): f_2? {
        return SimpleDelegate(state)
    }

    fun createDefaultDelegate(): f_2? {
        return CheckableDelegate()
    }

    fun createTextDelegate(state: AccessibilityState): f_2? {
        return ExpandableDelegate(state)
    }

    fun createNoOpDelegate(): f_2? {
        return CheckableViewDelegate()
    }
}
