/*
 * Builds a new accessibility delegate on every call. The returned class is fixed by each body: for
 * example, createTextDelegate yields an ExpandableDelegate and createNoOpDelegate yields a
 * CheckableViewDelegate.
 */
package app.ui.state.delegate

import app.ui.state.AccessibilityState
import androidx.core.view.AccessibilityDelegateCompat

object DelegateFactory {

    /**
     * Passes the state through so the delegate can read the role from the state type at node
     * setup.
     */
    fun createExpandableDelegate(state: AccessibilityState): AccessibilityDelegateCompat? {
        return SimpleDelegate(state)
    }

    fun createDefaultDelegate(): AccessibilityDelegateCompat? {
        return CheckableDelegate()
    }

    fun createTextDelegate(state: AccessibilityState): AccessibilityDelegateCompat? {
        return ExpandableDelegate(state)
    }

    fun createNoOpDelegate(): AccessibilityDelegateCompat? {
        return CheckableViewDelegate()
    }
}
