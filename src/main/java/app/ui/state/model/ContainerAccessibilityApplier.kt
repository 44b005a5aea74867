/*
 * Inherits the base presenter unchanged and adds no members of its own.
 */
package app.ui.state.model

import app.ui.state.AccessibilityState

open class ContainerAccessibilityApplier(state: AccessibilityState) : BaseAccessibilityPresenter(state) {

}
