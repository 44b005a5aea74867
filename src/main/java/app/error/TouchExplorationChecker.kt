package app.error

import android.view.accessibility.AccessibilityManager

/**
 * Checks if accessibility and touch exploration are both enabled.
 */
object TouchExplorationChecker {
  fun isTouchExplorationActive(manager: AccessibilityManager): Boolean {
    return manager.isEnabled && manager.isTouchExplorationEnabled
  }
}
