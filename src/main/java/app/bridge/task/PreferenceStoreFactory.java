package app.bridge.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's shared preferences as a string store; a key that was never put reads as "".
 */
public final class PreferenceStoreFactory {

    public static PreferenceStore openPreferences(Context context) {
        return new PreferenceStore(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }

    public static final class PreferenceStore {
        private final SharedPreferences prefs;

        PreferenceStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key) {
            return prefs.getString(key, "");
        }

        public void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
