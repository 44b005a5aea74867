/*
 * Holds static helpers for sizing views and for marking the current activity's secure-window
 * state. setFullScreenMode does not change window flags itself: it compares the requested state
 * with FLAG_SECURE on the current activity's window and, when they differ, sets pending-lock and
 * update-pending markers on that VTCommonActivity. The session's current activity is re-read from
 * AppSession before each call made on it.
 */
package app.view.util;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import app.core2.AppSession;
import app.strings.StringHelper;
import app.tables.StringDecoder;
import app.tables.StringTableJ;
import app.tables.StringTableM;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;

/**
 * Utility class for view sizing and the activity's secure window flag.
 */
public final class FullScreenHelper {
  public static final FullScreenHelper INSTANCE;

  static {
    INSTANCE = new FullScreenHelper();
  }

  /**
   * Returns the width of the parent view or the default width.
   */
  public static int getViewWidthOrDefault(int defaultWidth, ViewParent parent) {
    try {
      // The cast throws ClassCastException when the parent is not a View, which the catch does not
      // handle; a null parent yields defaultWidth.
      final View view = (View) parent;
      return view != null ? view.getWidth() : defaultWidth;
    } catch (PhiGuardException ignored) {
    }
    return 0;
  }

  /**
   * Scales the dimension based on the provided scale percentage.
   */
  public static float scaleDimension(int dimension, float scalePercentage) {
    // Adds 0.5 so that a later cast to int rounds to nearest: dimension 201 at 15 gives 30.15 +
    // 0.5 = 30.65.
    return (float) dimension * scalePercentage / 100 + 0.5f;
  }

  /**
   * Updates the current activity when its FLAG_SECURE state differs from the requested one.
   */
  public static void setFullScreenMode(boolean full) {
    try {
      // Below API 23 the method does nothing, and it also does nothing when the current activity
      // is not a VTCommonActivity.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (AppSession.getInstance().getActivity() instanceof VTCommonActivity) {
          final int flags = AppSession.getInstance().getActivity().getWindow().
              getAttributes().flags;
          // full true with FLAG_SECURE clear sets the pending lock; full false with FLAG_SECURE
          // set clears it; both then set update-pending, and a state that already matches changes
          // nothing.
          if (full) {
            if ((flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
              final VTAbstractActivity activity = AppSession.getInstance().getActivity();
              // The activity is fetched again after the instanceof test, so null here means the
              // session's activity changed between calls; the message comes from StringTableM.
              if (activity == null) {
                final int seed = StringTableM.seed();
                throw new NullPointerException(StringTableM.decode(2, 5,
                    seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 21, 78)));
              }
              ((VTCommonActivity) activity).setPendingLock(true);
              final VTAbstractActivity updatedActivity = AppSession.getInstance().getActivity();
              if (updatedActivity == null) {
                final int seed = StringTableM.seed();
                throw new NullPointerException(StringTableM.decode(120, 2,
                    seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 55, 72)));
              }
              ((VTCommonActivity) updatedActivity).setUpdatePending(true);
            }
          } else {
            if ((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
              final VTAbstractActivity activity = AppSession.getInstance().getActivity();
              if (activity == null) {
                final int seed = StringTableM.seed();
                throw new NullPointerException(StringTableM.decode(82, 5,
                    seed * 4 % seed != 0 ? StringTableM.decode(14, 22, "") : ""));
              }
              ((VTCommonActivity) activity).setPendingLock(false);
              final VTAbstractActivity updatedActivity = AppSession.getInstance().getActivity();
              if (updatedActivity == null) {
                final int seed = StringTableM.seed();
                throw new NullPointerException(StringTableM.decode(73, 1,
                    seed * 3 % seed != 0 ? StringHelper.transform("", 29) : ""));
              }
              ((VTCommonActivity) updatedActivity).setUpdatePending(true);
            }
          }
        }
      }
    } catch (PhiGuardException ignored) {
    }
  }
}
