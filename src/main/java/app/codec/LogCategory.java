package app.codec;

/**
 * Category of a logged message. "general" is the name that some callers use for GENERAL.
 */
public enum LogCategory {
    DEFAULT,
    GENERAL,
    INFO,
    ERROR,
    UI,
    LIFECYCLE,
    NAVIGATION,
    LOADING,
    SESSION,
    CONFIGURATION,
    UPDATE,
    PERMISSIONS,
    TRACE;

    public static final LogCategory general = GENERAL;

    /** The category of that name, or DEFAULT when none has it. */
    public static LogCategory fromName(String name) {
        for (LogCategory category : values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        return DEFAULT;
    }
}
