package app.core;

/**
 * The body of a JSON string: quotes, backslashes and control characters escaped, the surrounding quotes left to the caller.
 */
public final class JsonEscaper {

    private JsonEscaper() {
    }

    /**
     * A null text throws NullPointerException at text.length().
     */
    public static String escape(String text) {
        // The eight extra chars leave room for a few escapes before the builder must grow.
        StringBuilder out = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }
}
