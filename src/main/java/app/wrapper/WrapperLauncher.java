/*
 * Starts WrapperActivity after parking the target intent, result callback and request code in
 * static fields that the getters expose, and later finishes a started activity by its request
 * code. A launch is accepted only while WrapperActivity reports that it is not running, and launch
 * returns whether it started one.
 */
package app.wrapper;

import android.app.Activity;
import android.content.Intent;

import com.dorlevan.ui.interfaces.utils.WrapperActivity;

public class WrapperLauncher {
    public static int requestCode;
    public static Intent resultIntent;
    public static ResultCallback resultCallback;

    public static boolean launch(Activity activity, Intent intent,
                                 ResultCallback callback, int requesCode) {
        boolean running = false;

        try {
            // A running wrapper, a null intent or a null callback returns false and leaves the
            // stored fields as they were.
            if (!isWrapperRunning() && intent != null && callback != null) {
                // The fields are set before startActivity, so they already hold the new values
                // when the wrapper starts.
                WrapperLauncher.requestCode = requesCode;
                resultIntent = intent;
                resultCallback = callback;
                activity.startActivity(new Intent(activity, WrapperActivity.class));
                running = true;
            }
        } catch (WrapperFailure e) {
        }
        return running;
    }

    public static void finishWrapper(int requesCode) {
        try {
            Activity activity = getWrapperInstance();
            // Does nothing when WrapperActivity has no current instance.
            if (activity != null) {
                // finishActivity closes an activity the wrapper started for result with this
                // request code, not the wrapper itself.
                activity.finishActivity(requesCode);
            }
        } catch (WrapperFailure e) {
        }
    }

    private static Activity getWrapperInstance() {
        return WrapperActivity.getInstance();
    }

    private static boolean isWrapperRunning() {
        return WrapperActivity.isRunning();
    }

    public static ResultCallback getResultCallback() {
        return resultCallback;
    }

    public static Intent getResultIntent() {
        return resultIntent;
    }

    public static int getRequestCode() {
        return requestCode;
    }

    public interface ResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
