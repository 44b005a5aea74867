/*
 * Presenter for a VisualElement that applies importance, focusability and a description, falling
 * back to the element's label when the state has none. It then notifies the state and installs the
 * delegate.
 */
package app.ui.state.model

import app.ui.component.VisualElement
import app.ui.state.AccessibilityState

open class ViewAccessibilityApplier(state: AccessibilityState) : BaseAccessibilityPresenter(state) {

    /**
     * The cast throws at construction if the component is not a VisualElement.
     */
    val component = state.getComponent() as VisualElement

    override fun apply() {

        if(component.isAccessibilityIgnored()) {
            return
        }

        component.getAccessibilityView()?.importantForAccessibility = getState().getImportantForAccessibility()
        component.getAccessibilityView()?.isFocusable = true

        if(getState().getContentDescription()?.isEmpty() ?: true) {
            if(component.getLabel() != null) component.getAccessibilityView()?.contentDescription = component.getLabel()
        } else {
            component.getAccessibilityView()?.contentDescription = getState().getContentDescription()
        }

        // Runs after the view properties are set and before the delegate is installed; ignored
        // components return early and never reach it.
        getState().onApplied()

        installDelegate()

    }
}
