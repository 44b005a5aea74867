/*
 * Looks up an installed package's launch intent through the package manager of the session's
 * current activity. lookupId starts that intent in a new task and returns 0, or returns 1 when the
 * package has no launch intent. lookupFallback only checks whether the intent exists, giving 0 or
 * 1 the same way. getInstance creates one shared instance lazily, and the remaining interface
 * methods do nothing or return constants.
 */
package app.launcher;

import android.content.Intent;

import app.codec4.Session;
import app.core2.AppSession;
import app.report2.RecordIndex;

import net.dorlevan.VTCommonActivity;

public class AppLauncher implements RecordIndex, Session {
    public static AppLauncher instance;

    @Override
    public void reset() {
    }

    @Override
    public boolean accept(String internalAddress) {
        return false;
    }

    @Override
    public int lookupId(String address) {
        try {
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(address);

            if (launchIntent == null) {
                return 1;
            }

            // The new-task flag lets the intent be started from this context without joining the
            // caller's task.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(launchIntent);

            return 0;
        } catch (LaunchException e) {
            return 0;
        }
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public int lookupFallback(String publicKey) {

        try {
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(publicKey);

            if (launchIntent != null) {
                return 0;
            } else {
                return 1;
            }

        } catch (LaunchException e) {
            return 0;
        }
    }

    public static AppLauncher getInstance() {
        try {
            if (instance == null)
                instance = new AppLauncher();
            return instance;
        } catch (LaunchException e) {
            return null;
        }
    }

    /**
     * The session's activity is cast to VTCommonActivity, so a session holding any other Activity
     * type throws ClassCastException here.
     */
    public final VTCommonActivity getActivity() {
        try {
            return (VTCommonActivity) AppSession.getInstance().getActivity();
        } catch (LaunchException e) {
            return null;
        }
    }
}
