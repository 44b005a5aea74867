package app.prefs;

import android.os.Handler;
import android.os.Looper;

import app.configuration.ConfigurationPage;

/**
 * The running session as processes and pages reach it (ServiceRegistry.getSessionControl): it shows a page's
 * target, hands a target on from one page to another, reports an error with its code, reads a setting and
 * runs work on the main thread. The process session's own values are begun and cleared through the static
 * members.
 */
public interface SessionControl extends Configuration, SessionState {

    /** Shows the target (a page or a step) from the page. */
    void attach(ConfigurationPage page, String target);

    /** Hands the target on from the first page to the second; the last argument is the parent's target, or null. */
    void copyFile(ConfigurationPage first, ConfigurationPage second, String target, String parentTarget);

    String lookupSetting(String name);

    /** A cached process has its output again: the session goes on to it from the page, as attach does. */
    default void notifyOutput(ConfigurationPage page, String output) {
        attach(page, output);
    }

    /** Runs the page's process (its target), as attach does. */
    default void dispatch(ConfigurationPage page, String process) {
        attach(page, process);
    }

    /** The environment the session runs in, a stored setting of the preferences. */
    default String getEnvironment() {
        return Preferences.getInstance().getStoredSetting("environment");
    }

    void reportError(int code, String message);

    /** Reports the message under the code. */
    default void putAt(int code, String message) {
        reportError(code, message);
    }

    /** Runs the work on the main thread. */
    default void runLater(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Empties the values of every page. */
    static void clear() {
        Preferences.getInstance().clearValues(null);
    }

    /** Opens the process session under its key. */
    static void start(String key) {
        Preferences.getInstance().beginSession(key);
    }
}
