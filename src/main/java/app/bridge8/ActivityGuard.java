package app.bridge8;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Guards the activity that the page bridge reports ready on (AppSession's bridge events, onResume): its window is
 * kept out of screenshots and of the recent-apps preview.
 */
public final class ActivityGuard {
    private ActivityGuard() {
    }

    public static void enforce(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
