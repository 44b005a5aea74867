package app.core.runtime;

import android.app.Activity;

import java.lang.ref.WeakReference;

// Follows the main activity's screen once it is attached and enabled for it.
public final class ScreenTracker {
    private static final ScreenTracker instance = new ScreenTracker();
    private static boolean enabled;

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static ScreenTracker getInstance() {
        return instance;
    }

    public void attach(Activity host) {
        activity = new WeakReference<>(host);
    }

    public static void setEnabled(boolean on, Activity host) {
        enabled = on && instance.activity.get() == host;
    }
}
