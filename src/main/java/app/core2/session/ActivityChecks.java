package app.core2.session;

import android.app.Activity;

public final class ActivityChecks {
    private ActivityChecks() {}

    // An activity is alive while it is neither finishing nor destroyed.
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
