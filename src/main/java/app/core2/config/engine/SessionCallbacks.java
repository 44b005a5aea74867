package app.core2.config.engine;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

// The session as the configuration engine calls it back: its user values, settings, preferences,
// constants and the steps of its run. AppSession implements it.
public interface SessionCallbacks {
    void saveUserValue(String value);

    void saveUserEntry(String value);

    void applyEnvironmentParameter();

    boolean isLoggedIn();

    boolean isFeatureEnabled();

    boolean isActive();

    int getConfiguredLevel();

    int getStoredCounter();

    int getIntValue();

    int[] getOffsets();

    int[] getIndices();

    Hashtable<String, String> getSettings();

    void applySettings(boolean isRegistered, boolean paused, Hashtable<String, String> settings);

    String getLastError();

    String getSessionKey();

    String getName();

    String getConstant(String constantName);

    List<String> getNames();

    Vector<String> getHistory();

    byte[] readBytes(String name);

    /** The stored bytes under the name (readBytes), as a value format encodes them. */
    default byte[] toBytes(String name) {
        return readBytes(name);
    }

    boolean verifySignature(String name, byte[] data);

    String resolve(String key, String defaultValue);

    void putPreference(String key, String value);

    void putValue(String key, String value);

    void removeKey(String key);

    void deleteFile(String name);

    void setPath(String path);

    void setVerbose(boolean verbose);

    void setDebug(boolean debug);

    void setMode(int mode);

    void setAutoSave(boolean confirm);

    void addTag(String tag);

    void configure(String key, String name, String value, boolean first, boolean second, boolean third);

    boolean getIsLibRunning();

    void showMessage(int code);

    void resetAndNotify();

    void commit2();

    void cleanupStorage();

    void initialize();

    void registerCallbacks();

    void start();

    void pause();

    void stop();

    void sync();

    void flushAll();

    /** A new digest of the app's crypto provider, as the session hashes text with it. */
    default m0.b.s1.t.crypto.Digest newDigest() {
        return app.prefs.ServiceRegistry.getDefault().createDigest();
    }
}
