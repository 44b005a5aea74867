package app.core2;

import android.app.Activity;

// Told when the session starts on an activity.
public interface ActivityHook {
    void onActivityStarted(Activity activity);
}
