/*
 * Presenter for child components that registers, focuses and refreshes them through the shared
 * FocusManager, with special handling for PanelItem views in apply. A PanelItem view is always
 * made important (1), and it gets a description only when the state's own importance is 1.
 * register skips ignored components and states that opt out, while unregister always forwards.
 */
package app.ui.state.model

import app.accessibility.focus.FocusManager
import app.ui.component.ChildComponent
import app.ui.state.AccessibilityFlags
import app.ui.state.AccessibilityState
import app.ui.state.Refreshable
import app.ui.widget.PanelItem

open class ListAccessibilityPresenter(state: AccessibilityState) : ContainerAccessibilityApplier(state),
    Refreshable {

    val focusManager: FocusManager = FocusManager.getInstance()

    /**
     * The cast throws at construction for components that are not a ChildComponent.
     */
    val component = state.getComponent() as ChildComponent

    override fun apply() {

        if (component.isAccessibilityIgnored()) {
            return
        }

        // For a PanelItem, the state's importance is overridden with 1.
        if (isPanelItem()) component.getAccessibilityView()?.importantForAccessibility = 1
        else component.getAccessibilityView()?.importantForAccessibility = getState().getImportantForAccessibility()

        component.getAccessibilityView()?.isFocusable = true

        // Empty branch: a PanelItem whose state importance is not 1 gets no description. In every
        // other case, a non-empty state description is copied.
        if (isPanelItem() && !isImportant()) {

        } else if (hasContentDescription()) component.getAccessibilityView()?.contentDescription = getState().getContentDescription()

        installDelegate()
    }

    override fun refresh() {
        if (getState().shouldRefresh()) {
            focusManager.refresh(component)
        }
    }

    override fun register() {
        getState().let {
            if (!it.getComponent().isAccessibilityIgnored() && getState().shouldRegister()) {
                focusManager.register(it.getComponent())
            }
        }
    }

    override fun focus() {
        getState().run {
            AccessibilityFlags.setFocused(getComponent(), true)
            focusManager.focus(getComponent())
        }
    }

    override fun unregister() {
        // Unlike register, this makes no ignored or shouldRegister check.
        getState().let { focusManager.unregister(it.getComponent()) }
    }

    fun hasContentDescription() = !getState().getContentDescription().isNullOrEmpty()

    fun isImportant() = getState().getImportantForAccessibility() == 1

    fun isPanelItem() = getState().getComponent().getAccessibilityView() is PanelItem
}
