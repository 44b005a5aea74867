/*
 * Presenter that adds FocusManager work to the base behaviour. refresh asks the shared manager to
 * refresh the component only when the state requests it. focus marks the component focused before
 * moving focus to it.
 */
package app.ui.state.model

import app.accessibility.focus.FocusManager
import app.ui.state.AccessibilityFlags
import app.ui.state.AccessibilityState
import app.ui.state.Refreshable

class ButtonAccessibilityPresenter(state: AccessibilityState) : ContainerAccessibilityApplier(state),
    Refreshable {

    val focusManager: FocusManager = FocusManager.getInstance()

    override fun refresh() {
        if (getState().shouldRefresh()) {
            focusManager.refresh(getState().getComponent())
        }
    }

    /**
     * Replaces the base reapply, so apply is not run on focus.
     */
    override fun focus() {
        getState().run {
            AccessibilityFlags.setFocused(getComponent(), true)
            focusManager.focus(getComponent())
        }
    }
}
