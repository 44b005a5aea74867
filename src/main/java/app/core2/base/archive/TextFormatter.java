package app.core2.base.archive;

public final class TextFormatter {
    private TextFormatter() {}

    // Pads the text on the left with zeros up to the given length.
    public static String padLeftZeros(String text, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }
}
