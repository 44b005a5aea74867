/*
 * Attaches the held activity to the AppSession singleton, sets its code to 2 and then schedules a
 * refresh, in that order. A FinishException from any of the three steps is swallowed, and the
 * steps after it are skipped.
 */
package app.sdk.setup;

import com.dorlevan.xpressplug.VTCommonActivity;

import app.core2.AppSession;

public final class ActivityFinisher {
    public final VTCommonActivity activity;

    public ActivityFinisher(final VTCommonActivity activity) {
        this.activity = activity;
    }

    public void finish() {
        try {
            AppSession.getInstance().onAttach(activity);
            AppSession.getInstance().setCode(2);
            AppSession.getInstance().scheduleRefresh();
        } catch (final FinishException e) {
        }
    }
}
