package app.prefs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.text.DecimalFormatSymbols;

/**
 * The running session as the configuration's processes, pages and views reach it through
 * {@link ServiceRegistry#getInstance()}: its values, its current screen, the installed configuration's version,
 * the number format and the store that installed the app. {@link SessionControl} is the same session under its
 * other name.
 */
public interface Configuration {

    String resolve(String key, String defaultValue);

    String lookupOrDefault(String key, String fallback);

    void putValue(String key, String value);

    ScreenState getScreenHistory();

    Context getContext();

    default String lookup(String key, String fallback) {
        return lookupOrDefault(key, fallback);
    }

    default void putPair(String key, String value) {
        putValue(key, value);
    }

    /** The name of the screen that the session shows, "" before the first. */
    default String getCurrentScreen() {
        ValueStore current = getScreenHistory().current();
        return current == null || current.getName() == null ? "" : current.getName();
    }

    default void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The version of the installed configuration package. */
    default int getVersion() {
        return Preferences.getInstance().getInstalledVersion();
    }

    default String getDecimalSeparator() {
        return String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }

    default String getGroupingSeparator() {
        return String.valueOf(DecimalFormatSymbols.getInstance().getGroupingSeparator());
    }

    default <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** A page context's snapshot as JSON, as the debug tool keeps it. */
    default String serialize(com.dorlevan.lambda.Context context) {
        return new Gson().toJson(context);
    }

    /** The package name of the store that installed the app, "" when none did. */
    default String getStoreName() {
        Context context = getContext();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
