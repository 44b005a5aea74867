package app.cache.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.AppSession;

/**
 * The fingerprint and key store's small records, kept in the app's preferences: values by key, the stored value
 * (the minimum version that the setup checks), and counters that count events by key.
 */
public class PageCache {
    private static PageCache instance;

    /** The key of the value that storeValue keeps. */
    public static final String VALUE_KEY = "value";

    private final String fileName;

    protected PageCache(String fileName) {
        this.fileName = fileName;
    }

    public static synchronized PageCache getInstance() {
        if (instance == null) {
            instance = new PageCache("page_cache");
        }
        return instance;
    }

    private SharedPreferences records() {
        return AppSession.getInstance().getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private SharedPreferences counters() {
        return AppSession.getInstance().getAppContext().getSharedPreferences(fileName + "_counters",
                Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return records().getString(key, null);
    }

    public void storeValue(String value) {
        records().edit().putString(VALUE_KEY, value).apply();
    }

    /** Counts one more event under the key. */
    public void increment(String key) {
        counters().edit().putInt(key, counters().getInt(key, 0) + 1).apply();
    }

    public void resetCounters() {
        counters().edit().clear().apply();
    }

    public void clearRecords() {
        records().edit().clear().apply();
    }
}
