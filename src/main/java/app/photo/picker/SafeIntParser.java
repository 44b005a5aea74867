package app.photo.picker;

/** Reads a setting's number: Integer.MIN_VALUE when the text is not an int. */
public final class SafeIntParser {

    private SafeIntParser() {
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
