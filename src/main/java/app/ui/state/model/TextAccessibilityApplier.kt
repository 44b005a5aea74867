/*
 * Presenter that defaults importance to 1 when the component has no importance attribute, then
 * runs the base apply. applyToRow formats two attributes of a configuration component with the
 * state component's context and environment. It applies the results to a table row's importance
 * and description.
 */
package app.ui.state.model

import app.ui.expr.MessageFormatter
import app.ui.state.AccessibilityAttribute
import app.ui.state.AccessibilityState
import app.ui.widget.PercentageTableRow
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent

open class TextAccessibilityApplier(state: AccessibilityState) : BaseAccessibilityPresenter(state) {

    override fun apply() {
        getState().apply {
            // Only a missing attribute triggers the default, and the state is updated before
            // super.apply reads it.
            if(getComponent().getAttribute(AccessibilityAttribute.IMPORTANCE.getKey()) == null) {
                setImportantForAccessibility(1)
            }
        }
        super.apply()
    }

    fun applyToRow(
        row: PercentageTableRow,
        component: ConfigurationVisualComponent
    ) {
        // The importance attribute is formatted as text. The row is hidden (2) only when its
        // uppercase form equals the value from h.j_2.b; otherwise it is made important (1).
        val textContent = MessageFormatter.formatPlain(
            getState().getComponent().getContext(),
            component.getAttribute(AccessibilityAttribute.IMPORTANCE.getKey()),
            getState().getComponent().getEnvironment()
        )
        val text = MessageFormatter.formatPlain(
            getState().getComponent().getContext(),
            component.getAttribute(AccessibilityAttribute.CONTENT_DESCRIPTION.getKey()),
            getState().getComponent().getEnvironment()
        )

        val seed = h.j_2.a()
        if(textContent.uppercase() == h.j_2.b(if (seed * 3 % seed != 0) h.d_2.b("", 89, 32) else "", 5, 45)) {
            row.importantForAccessibility = 2
        } else {
            row.importantForAccessibility = 1
        }
        // A null formatted description leaves the row's existing description untouched.
        if(text != null) {
            row.contentDescription = text
        }
    }
}
