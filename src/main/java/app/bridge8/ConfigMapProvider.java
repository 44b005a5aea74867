/*
 * Splits a query-style text into a map of names to values, URL-decoding each name and value as
 * UTF-8 through one shared instance.
 */
package app.bridge8;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the values that a page message carries (Navigator.restorePage): name=value pairs joined by '&amp;', each
 * part URL-encoded; a pair without '=' names an empty value.
 */
public final class ConfigMapProvider {
    private static final ConfigMapProvider INSTANCE = new ConfigMapProvider();

    public static ConfigMapProvider getInstance() {
        return INSTANCE;
    }

    public Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        // Empty pieces from "&&" or a trailing '&' are skipped, and a repeated name keeps its last
        // value.
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits a pair, so "a=b=c" gives name a with value b=c.
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(decode(name), decode(value));
        }
        return values;
    }

    private static String decode(String part) {
        try {
            return URLDecoder.decode(part, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return part;
        }
    }
}
