/*
 * Base presenter that pushes an AccessibilityState onto its component's accessibility view. apply
 * copies importance, focusability and a non-empty content description, then installDelegate
 * resolves a delegate, caches it in currentDelegate and attaches it to the view. Because
 * resolveDelegate keeps an existing delegate, repeated apply calls reuse the first delegate
 * chosen. focus simply reapplies, while register and unregister do nothing here.
 */
package app.ui.state.model

import androidx.core.widget.NestedScrollView
import app.ui.component.TextInputComponent
import app.ui.state.AccessibilityFlags
import app.ui.state.AccessibilityState
import app.ui.state.AccessibilityType
import app.ui.state.delegate.DelegateFactory
import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat

open class BaseAccessibilityPresenter(val accessibilityState: AccessibilityState) : StateHandler {

    var currentDelegate: AccessibilityDelegateCompat? = null

    override fun reset() {
        // Only clears the focused flag; view properties set by apply stay as they are.
        AccessibilityFlags.setFocused(accessibilityState.getComponent(), false)
    }

    override fun apply() {
        val state = accessibilityState

        // Ignored components are left untouched and get no delegate.
        if (state.getComponent().isAccessibilityIgnored()) {
            return
        }

        state.getComponent().getAccessibilityView()?.importantForAccessibility = state.getImportantForAccessibility()
        state.getComponent().getAccessibilityView()?.isFocusable = true

        // A null or empty description leaves any description already on the view in place.
        if (!state.getContentDescription().isNullOrEmpty()) {
            state.getComponent().getAccessibilityView()?.contentDescription = state.getContentDescription()
        }

        installDelegate()
    }

    final override fun getState(): AccessibilityState {
        return accessibilityState
    }

    override fun register() {}

    override fun focus() {
        apply()
    }

    override fun unregister() {}

    // Keeps an existing delegate, otherwise picks one by view kind, input mode and state type
    fun resolveDelegate(
        delegate: AccessibilityDelegateCompat?,
        state: AccessibilityState
    ): AccessibilityDelegateCompat? {

        var result = delegate

        if (result == null) {
            // Scroll containers take precedence over input mode and state type.
            if (state.getComponent().getAccessibilityView() is NestedScrollView) {
                result = DelegateFactory.createNoOpDelegate()
            } else {
                val input = state.getComponent() as? TextInputComponent
                val inputMode = input?.getInputType()
                val seed = h.a.a()
                // A case-insensitive match of the component's input type with the string from
                // h.a.b picks the text delegate. Otherwise CHECKABLE states get the default
                // delegate and every other state gets the expandable one.
                if (inputMode.equals(h.a.b(3, 7, if (seed * 5 % seed == 0) "" else h.j_2.b("", 73, 106)), true)) {
                    result = DelegateFactory.createTextDelegate(state)
                } else if (state.getType() == AccessibilityType.CHECKABLE) {
                    result = DelegateFactory.createDefaultDelegate()
                } else {
                    result = DelegateFactory.createExpandableDelegate(state)
                }
            }
        }
        return result
    }

    override fun getDelegate(): AccessibilityDelegateCompat? {
        return currentDelegate
    }

    fun installDelegate() {
        // The delegate is resolved and stored before it is read back for the view, so the view
        // gets the cached one.
        setDelegate(resolveDelegate(getDelegate(), accessibilityState))
        val component = accessibilityState.getComponent()
        if (component.getAccessibilityView() != null) {
            // With no accessibility view, the delegate is still cached but attached nowhere.
            ViewCompat.setAccessibilityDelegate(component.getAccessibilityView()!!, getDelegate())
        }
    }

    open fun setDelegate(delegate: AccessibilityDelegateCompat?) {
        currentDelegate = delegate
    }
}
