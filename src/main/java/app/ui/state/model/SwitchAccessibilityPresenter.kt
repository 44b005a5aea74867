/*
 * Presenter for a styled component whose outer view is hidden from accessibility, while its
 * accessibility view gets the state's importance. After installing the delegate, apply reads a
 * style attribute and calls reset when the value differs from the expected one. Focus goes to the
 * component's child, but registration uses the component itself.
 */
package app.ui.state.model

import app.accessibility.focus.FocusManager
import app.ui.ComponentStyled
import app.ui.state.AccessibilityFlags
import app.ui.state.AccessibilityState

class SwitchAccessibilityPresenter(state: AccessibilityState) : ContainerAccessibilityApplier(state) {

    val focusManager: FocusManager = FocusManager.getInstance()

    val component = state.getComponent() as ComponentStyled

    override fun apply() {
        if(component.isAccessibilityIgnored()) {
            return
        }

        // Importance 2 marks the outer view not important. It is set before the accessibility
        // view, so if both are the same view, the state's value wins.
        component.view.importantForAccessibility = 2
        component.getAccessibilityView()?.importantForAccessibility = getState().getImportantForAccessibility()
        installDelegate()
        val style = component.getStyle()
        val keySeed = d.c.a()
        val value = style.getAttribute(d.c.b(if (keySeed * 3 % keySeed == 0) "" else h.m_2.b(58, 56, ""), 1))
        val expectedSeed = d.c.a()
        // On a mismatch, reset only clears the focused flag; the delegate installed above stays
        // attached.
        if (value != d.c.b(if (expectedSeed * 3 % expectedSeed != 0) h.m_2.b(89, 4, "") else "", 2)) {
            reset()
        }
    }

    override fun register() {
        if(component.isAccessibilityIgnored()) {
            return
        }

        focusManager.register(component)
    }

    override fun focus() {
        AccessibilityFlags.setFocused(component, true)
        focusManager.focus(component.getChild())
    }

    override fun unregister() {
        focusManager.unregister(component)
    }
}
