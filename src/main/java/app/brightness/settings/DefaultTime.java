/*
 * Creates one shared instance when the class loads, tolerating a TimeParseException from
 * construction; other exceptions still escape class initialization.
 */
package app.brightness.settings;

public final class DefaultTime extends SettingsBrightnessController {
    public static final DefaultTime DEFAULT;

    static {
        // The local lets the final DEFAULT be assigned exactly once after the try.
        DefaultTime instance = null;
        try {
            instance = new DefaultTime();
        } catch (TimeParseException e) {
            // a failed construction leaves DEFAULT null
        }
        DEFAULT = instance;
    }

    public DefaultTime() {
        super();
    }
}
