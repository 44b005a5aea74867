/*
 * Parses a JSON object string into a HashMap of strings using Gson. Input that is not a String,
 * input that StringUtils.isEmpty reports as empty, and malformed JSON each throw InvalidJsonError.
 * The message for each error is built through StringHelper.transform.
 */
package m0.b.s0.a.setup.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import decoding.StringDecoderE;

import m0.b.s0.a.q1.errors.InvalidJsonError;
import mobile.sdk.util.text.StringUtils;

import app.strings.StringHelper;

import tables.StringTableA;

public class JsonMapConverter implements MapConverter {

    @Override
    public HashMap<String, String> toMap(Object inputObject) {
        String inputJson = null;

        try {
            // A cast failure here means the input was not a String.
            inputJson = (String) inputObject;
        } catch (ClassCastException e) {
            int seed;
            throw new InvalidJsonError(StringHelper.transform((seed = StringHelper.seed()) * 5 % seed == 0 ? ""
                    : StringTableA.decode(46, 117, ""), 4));
        }

        // This check runs before parsing, so Gson only ever receives non-empty text.
        if (StringUtils.isEmpty(inputJson)) {
            int seed;
            throw new InvalidJsonError(StringHelper.transform((seed = StringHelper.seed()) * 4 % seed != 0
                    ? StringTableA.decode(42, 12, "")
                    : "", 2));
        }

        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
        // HashMap<String, String> with string values.
        Type mapType = new TypeToken<HashMap<String, String>>() {}.getType();
        try {
            return gson.fromJson(inputJson, mapType);
        } catch (JsonSyntaxException e) {
            int seed;
            throw new InvalidJsonError(StringHelper.transform((seed = StringHelper.seed()) * 2 % seed != 0
                    ? StringDecoderE.decode(31, "")
                    : "", 5));
        }

    }
}
