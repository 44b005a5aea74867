/*
 * Presenter for a ConfigurableField. Like the base apply, it sets importance, focusability and the
 * delegate, but it falls back to the field's description text when the state has no description.
 */
package app.ui.state.model

import app.ui.component.ConfigurableField
import app.ui.state.AccessibilityState

open class ImageAccessibilityPresenter(state: AccessibilityState) : BaseAccessibilityPresenter(state) {

    /**
     * The cast throws at construction if the component is not a ConfigurableField.
     */
    val component = state.getComponent() as ConfigurableField

    override fun apply() {

        if(component.isAccessibilityIgnored()) {
            return
        }

        component.getAccessibilityView()?.importantForAccessibility = getState().getImportantForAccessibility()
        component.getAccessibilityView()?.isFocusable = true

        // A null or empty state description falls back to getDescriptionText. If that is also
        // null, the view keeps its current description.
        if(getState().getContentDescription()?.isEmpty() ?: true) {
            if(component.getDescriptionText() != null) component.getAccessibilityView()?.contentDescription = component.getDescriptionText()
        } else {
            component.getAccessibilityView()?.contentDescription = getState().getContentDescription()
        }

        installDelegate()
    }
}
