package app.core2;

import android.app.Activity;

// Told when the session starts on an activity; the session tells its activity listener (setHost) instead.
public interface ActivityHook {
    void onActivityStarted(Activity activity);
}
