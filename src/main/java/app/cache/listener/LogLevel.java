package app.cache.listener;

/**
 * The level that a cache listener's entry is handed on with; its name is the app.codec.LogCategory
 * that the entry is logged under.
 */
public enum LogLevel {
    INFO
}
