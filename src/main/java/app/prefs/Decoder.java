package app.prefs;

/**
 * The message of an error code, as the error dialogs and the screen loader show it: the app's hidden text, which
 * stays empty here (no table, no text).
 */
public final class Decoder {

    private Decoder() {
    }

    public static String message(int code) {
        return decodeValue(code);
    }

    public static String decodeValue(int code) {
        return "";
    }
}
