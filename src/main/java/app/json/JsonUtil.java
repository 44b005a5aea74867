/*
 * Converts a Gson JsonObject to text and parses text into a typed object, returning null when an
 * app.json JsonParseException is thrown.
 */
package app.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import net.dorlevan.android.implementation.red_metro.model.responses.SDKGeneralResponse;

public class JsonUtil {
    /**
     * Takes JsonObject.toString, encodes it with the platform default charset and decodes the
     * bytes as UTF-8.
     */
    public static String toJson(JsonObject jsonObject) {
        try {
            byte[] bytes = jsonObject.toString().getBytes();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Builds a new Gson on every call with a FileInfoDecodeException registered as the
     * SDKGeneralResponse type adapter, then parses str into cls.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        try {
            return new GsonBuilder().registerTypeAdapter(SDKGeneralResponse.class, new FileInfoDecodeException()).create().fromJson(str, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
