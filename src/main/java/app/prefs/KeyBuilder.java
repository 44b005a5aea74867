package app.prefs;

/** Reads a setting by its scope and name; the default when there is none. */
public interface KeyBuilder {

    String buildKey(String scope, String keyName, String defaultValue);
}
