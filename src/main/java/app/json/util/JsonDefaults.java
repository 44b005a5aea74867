/*
 * Decodes a JSON byte array as UTF-8 text and passes that string to a JsonPath provider for
 * parsing.
 */
package app.json.util;

import com.jayway.jsonpath.spi.json.JsonProvider;

import java.nio.charset.StandardCharsets;

public final class JsonDefaults {
    public static Object parse(JsonProvider provider, byte[] json) {
        return provider.parse(new String(json, StandardCharsets.UTF_8));
    }
}
