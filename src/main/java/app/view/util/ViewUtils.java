package app.view.util;

import android.view.View;

/**
 * Utility class for view-related checks.
 */
public final class ViewUtils {
  /**
   * Checks if the view is visible.
   */
  public static final boolean isVisible(View view) {
    try {
      return view != null && view.getVisibility() != View.GONE;
    } catch (OmegaGuardException ignored) {
    }
    return false;
  }
}
