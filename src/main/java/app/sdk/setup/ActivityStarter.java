/*
 * Registers the AppSession callbacks before loading starts for the held activity. An
 * ActivityException from either step is swallowed, and loading is skipped if registration throws.
 */
package app.sdk.setup;

import com.dorlevan.xpressplug.VTCommonActivity;

import app.core2.AppSession;

public final class ActivityStarter {
    public final VTCommonActivity activity;

    public ActivityStarter(final VTCommonActivity activity) {
        this.activity = activity;
    }

    public void start() {
        try {
            AppSession.getInstance().registerCallbacks();
            AppSession.startLoading(activity);
        } catch (final ActivityException e) {
        }
    }
}
