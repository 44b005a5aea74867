/*
 * Hides a component and its descendants from accessibility. apply only sets importance 4 (no, hide
 * descendants), and every other lifecycle call is a no-op, so no delegate is ever installed.
 */
package app.ui.state.model

import app.ui.state.AccessibilityState

open class HiddenAccessibilityPresenter(state: AccessibilityState) : BaseAccessibilityPresenter(state) {

    override fun reset() {}

    override fun apply() {
        val state = getState()

        if(state.getComponent().isAccessibilityIgnored()) {
            return
        }

        state.getComponent().getAccessibilityView()?.importantForAccessibility = 4
    }

    override fun register() {}

    override fun focus() {}

    override fun unregister() {}
}
