/*
 * Presenter for a PopupDialog that runs the base apply and then sets the dialog title to a single
 * space. It registers, focuses and unregisters the dialog through the shared FocusManager.
 */
package app.ui.state.model

import app.accessibility.focus.FocusManager
import app.ui.component.PopupDialog
import app.ui.state.AccessibilityFlags
import app.ui.state.AccessibilityState

class ToolbarAccessibilityPresenter(state: AccessibilityState) : BaseAccessibilityPresenter(state) {

    val focusManager: FocusManager = FocusManager.getInstance()

    val component = state.getComponent() as PopupDialog

    override fun apply() {
        // super.apply returns early for ignored components, but the title below is still set.
        super.apply()
        (getState().getComponent() as PopupDialog).getDialog().setTitle(" ")
    }

    override fun register() {
        // Ignored dialogs are never registered, yet unregister forwards unconditionally.
        if(component.isAccessibilityIgnored()) {
            return
        }

        focusManager.register(component)
    }

    override fun focus() {
        AccessibilityFlags.setFocused(component, true)
        focusManager.focus(component)
    }

    override fun unregister() {
        focusManager.unregister(component)
    }
}
