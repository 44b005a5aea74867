/*
 * Sets a result code on an activity and then finishes it, and does nothing at all when the
 * activity is null.
 */
package app.face;

import android.app.Activity;

public class ActivityResults {

    public static void finishWithResult(Activity from, int resultCode) {
        try {
            if (from != null) {
                // The result is set before finish so that it goes back with the closing activity.
                from.setResult(resultCode);
                from.finish();
            }
        } catch (ActivityException e) {
            // ignore silently
        }
    }

}
