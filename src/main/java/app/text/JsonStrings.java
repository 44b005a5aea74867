package app.text;

import app.core.JsonEscaper;

public class JsonStrings {

    /** JSON string escaping; {@link JsonEscaper} does the work. */
    public static String escape(String text) {
        return JsonEscaper.escape(text);
    }
}
