package app.codec;

/**
 * Severity of a logged failure. WARN, DEFAULT and debug are the names that some callers use for
 * WARNING, ERROR and DEBUG.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR;

    public static final LogLevel WARN = WARNING;
    public static final LogLevel DEFAULT = ERROR;
    public static final LogLevel debug = DEBUG;
}
