package app.bridge6;

import android.content.Context;

import app.bridge.task.PreferenceStoreFactory;
import app.pipeline.navigation.Navigator;
import app.pipeline.navigation.NavigatorCallback;
import tables.StringTableGA;

/**
 * The push side's hold on the app's navigation: it hands navigation requests and their callback to the
 * navigator that the app registers, and clears the view and target stored for a resume after an update.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private Navigator navigator;
    private NavigatorCallback callback;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        if (navigator != null && callback != null) {
            navigator.setCallback(callback);
        }
    }

    public synchronized void setCallback(NavigatorCallback callback) {
        this.callback = callback;
        if (navigator != null) {
            navigator.setCallback(callback);
        }
    }

    public void navigateTo(String target) {
        Navigator current;
        synchronized (this) {
            current = navigator;
        }
        if (current != null) {
            current.navigateTo(target);
        }
    }

    // The stored view and target, under the keys that VTApplicationReplacedService reads them by.
    public void clearStoredState(Context context) {
        PreferenceStoreFactory.PreferenceStore preferences = PreferenceStoreFactory.openPreferences(context);
        preferences.put(StringTableGA.decode(2, ""), "");
        preferences.put(StringTableGA.decode(1, ""), "");
    }
}
