/*
 * Keeps one shared map from each EndpointType to a base URL. The map is filled with built-in
 * defaults and then overridden by any non-empty fields of a JSON document. getInstance(String)
 * creates and initialises the instance on its first call only. getEndpointUrl picks the entry
 * whose EndpointType constant is named by a string that BuildConfig rebuilds from the static
 * character table valueOf, using masking, rotation, reversal and subtraction. Several methods
 * rewrite the static counters ConfirmReplenishRequest and values, each time adding a constant and
 * reducing mod 128, and these counters are shared across all calls.
 */
package com.pelvinex.cbp.sdk.config;

import com.b.d.ReplenishResponse;
import com.google.gson.Gson;
import com.pelvinex.cbp.sdk.facade.EndPointEnum;

import charset.CharsetNames;

import decode.NumberDecoder;
import decode.StringDecoderB;

import table.StringTableGA;

import text.StringDecoder;
import text.StringTableG;
import text.StringTableJ;

import java.util.HashMap;

public class EndpointConfig {

    /**
     * Starts at 1. Every later assignment is a sum taken mod 128, so after its first update the
     * value stays in 0..127.
     */
    public static int ConfirmReplenishRequest = 1;
    public static int values;
    public static EndpointConfig instance;
    /**
     * Character table that BuildConfig slices from. initChars fills it from the static
     * initialiser, so it is set before any call to BuildConfig can read it.
     */
    public static char[] valueOf;
    /**
     * Assigned once in the static block to the simple class name, "EndpointConfig".
     */
    public static final String TAG;
    public Gson gson = null;
    /**
     * Stays null until init runs. After that it holds one URL per EndpointType key that init
     * writes.
     */
    public HashMap<EndpointType, String> endpoints = null;

    public static void initChars() {
        try {
            EndpointConfig.valueOf = (new char[]{});
        }
        catch(EndpointConfigError e) {
        }
    }

    /**
     * This method is responsible for decoding a string
     *
     * @param params  array which holds the decoding parameters in positions:
     *                0 - start index in the character table
     *                1 - length of the decoded string
     *                2 - value subtracted from each character
     *                3 - rotation
     * @param reverse flag to indicate the use of index character backwards
     * @param mask    string whose bytes select the extra low bit of each character, or null
     * @return the decoded string
     */
    public static String BuildConfig(int[] params, boolean reverse, String mask) {
        try {
            String result;
            byte[] maskBytes = null;

            // Mask bytes are produced only when a mask is given, using a charset name obtained
            // from CharsetNames. With a null mask, the masking step below is skipped entirely.
            if (mask != null) {
                int seed = CharsetNames.seed();
                maskBytes = mask.getBytes(CharsetNames.decode(seed * 5 % seed != 0
                    ? StringTableJ.decode("", 53, 85)
                    : "", 6));
            }
            // The loop index ReplenishResponse.ConfirmReplenishRequest is a shared static field,
            // and CryptoHelper.BuildConfig uses it too under this same lock. Without the lock,
            // concurrent calls would move each other's index.
            synchronized (ReplenishResponse.BuildConfig) {
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotate = params[3];
                char[] table = valueOf;
                char[] chars = new char[length];
                // Takes length characters starting at start. If start + length is past the end of
                // the table, this throws, and the exception is rethrown below.
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    ReplenishResponse.ConfirmReplenishRequest = 0;
                    // Each output character is twice the input, plus the mask bit, minus the
                    // previous output. For example, inputs 5 and 7 with mask bytes 1 and 0 give 10
                    // + 1 − 0 = 11, then 14 − 11 = 3. The mask must supply at least length bytes.
                    for (char previous = 0; ReplenishResponse.ConfirmReplenishRequest < length; ReplenishResponse.ConfirmReplenishRequest++) {
                        if (maskBytes[ReplenishResponse.ConfirmReplenishRequest] == 1) {
                            masked[ReplenishResponse.ConfirmReplenishRequest] = (char) ((chars[ReplenishResponse.ConfirmReplenishRequest] << 1) + 1 - previous);
                        } else {
                            masked[ReplenishResponse.ConfirmReplenishRequest] = (char) ((chars[ReplenishResponse.ConfirmReplenishRequest] << 1) - previous);
                        }
                        previous = masked[ReplenishResponse.ConfirmReplenishRequest];
                    }
                    chars = masked;
                }
                // Rotates left by rotate places, so "abcde" with rotate 2 becomes "cdeab". The
                // value of rotate must not exceed length.
                if (rotate > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotate, rotate);
                    System.arraycopy(copy, rotate, chars, 0, length - rotate);
                }
                // Reversal comes after rotation, so the order matters: "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];

                    for (ReplenishResponse.ConfirmReplenishRequest = 0; ReplenishResponse.ConfirmReplenishRequest < length; ReplenishResponse.ConfirmReplenishRequest++) {
                        reversed[ReplenishResponse.ConfirmReplenishRequest] = chars[length - ReplenishResponse.ConfirmReplenishRequest - 1];
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every character, and only when it is positive. For
                // example, 'e' (101) with an offset of 3 becomes 'b' (98).
                if (offset > 0) {
                    for (ReplenishResponse.ConfirmReplenishRequest = 0; ReplenishResponse.ConfirmReplenishRequest < length; ReplenishResponse.ConfirmReplenishRequest++) {
                        chars[ReplenishResponse.ConfirmReplenishRequest] = (char) (chars[ReplenishResponse.ConfirmReplenishRequest] - params[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unchanged. Checked exceptions, such as an unsupported
            // charset from getBytes, therefore escape without being declared.
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Fills the character table before any static use of BuildConfig.
        initChars();
        TAG = EndpointConfig.class.getSimpleName();
        // With the initial counter of 1, values becomes (1 + 17) % 128 = 18.
        int state = ConfirmReplenishRequest + 17;
        values = state % 128;
    }

    private void init(String json) {
        this.gson = new Gson();
        // Each call replaces the previous Gson and map rather than merging into them.
        endpoints = new HashMap<>();
        int seed = NumberDecoder.seed();
        // Defaults for all six keys are stored first. Every EndpointType entry below therefore has
        // a value even when no JSON is given.
        endpoints.put(EndpointType.ˎ, NumberDecoder.decode(
            seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 15, 95)
            , 2));
        seed = NumberDecoder.seed();
        endpoints.put(EndpointType.ͺ, NumberDecoder.decode(
            seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 38, 126)
            , 3));
        seed = NumberDecoder.seed();
        endpoints.put(EndpointType.ᐝ, NumberDecoder.decode(
            seed * 4 % seed == 0 ? "" : StringTableGA.decode(5, "")
            , 4));
        seed = NumberDecoder.seed();
        endpoints.put(EndpointType.ˋ, NumberDecoder.decode(
            seed * 4 % seed == 0 ? "" : StringTableG.decode(115, 84, "")
            , 5));
        seed = NumberDecoder.seed();
        endpoints.put(EndpointType.ˏ, NumberDecoder.decode(
            seed * 4 % seed != 0 ? StringTableG.decode(39, 26, "") : ""
            , 4));
        seed = NumberDecoder.seed();
        endpoints.put(EndpointType.ˊ, NumberDecoder.decode(
            seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 56, 33)
            , 1));
        // JSON is parsed only when it is non-null and non-empty. getInstance() passes "", which
        // keeps the defaults.
        if (json != null && json.length() > 0) {
            int state = ConfirmReplenishRequest + 63;
            values = state % 128;
            // Gson maps the JSON onto EndPointEnum. Malformed JSON makes fromJson throw, and that
            // exception leaves init uncaught.
            EndPointEnum config = this.gson.fromJson(json, EndPointEnum.class);

            // A field overrides its default only when present and non-empty. For example, JSON
            // with only PROD set changes just the ˊ entry.
            if (config.getDEV() != null && config.getDEV().length() > 0)
                endpoints.put(EndpointType.ˎ, config.getDEV());

            if (config.getTEST() != null && config.getTEST().length() > 0) {
                int next = ConfirmReplenishRequest + 1;
                values = next % 128;
                endpoints.put(EndpointType.ͺ, config.getTEST());
                if (next % 2 != 0) {
                    ((EndpointConfig) null).hashCode();
                }
            }

            // The null check and the length check are split here, but the effect is the same: an
            // empty QA value keeps the ᐝ default.
            if (config.getQA() != null) {
                int next = values + 123;
                ConfirmReplenishRequest = next % 128;
                if (config.getQA().length() > 0)
                    endpoints.put(EndpointType.ᐝ, config.getQA());
            }

            if (config.getCERT() != null && config.getCERT().length() > 0) {
                int next = values + 15;
                ConfirmReplenishRequest = next % 128;
                endpoints.put(EndpointType.ˋ, config.getCERT());
                if (next % 2 == 0) {
                    ((EndpointConfig) null).hashCode();
                }
            }

            if (config.getSBX() != null && config.getSBX().length() > 0)
                endpoints.put(EndpointType.ˏ, config.getSBX());

            if (config.getPROD() != null && config.getPROD().length() > 0) {
                int next = ConfirmReplenishRequest + 111;
                values = next % 128;
                endpoints.put(EndpointType.ˊ, config.getPROD());
            }

            endpoints.size();
            // The returned URL is discarded, so the call only advances the shared counters.
            getEndpointUrl();
        }
    }

    public static EndpointConfig getInstance(String json) {
        int state = values + 69;
        ConfirmReplenishRequest = state % 128;
        // Only the first call builds and initialises the instance. Any json passed to later calls
        // is ignored.
        if (instance == null) {
            instance = new EndpointConfig();
            // The instance is assigned before init runs. If init throws, later calls return this
            // partly filled instance without running init again.
            instance.init(json);
        }
        EndpointConfig result = instance;
        int next = values + 39;
        ConfirmReplenishRequest = next % 128;
        if (next % 2 == 0) {
            int trap = 30 / 0;
        }
        return result;
    }

    public static EndpointConfig getInstance() {
        int state = values + 21;
        ConfirmReplenishRequest = state % 128;
        // Passing "" means the defaults are used if this is the first call. If getInstance(String)
        // already ran, this returns that instance.
        EndpointConfig result = getInstance("");
        int next = values + 101;
        ConfirmReplenishRequest = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public String getEnvironmentName() {
        try {
            int state = ConfirmReplenishRequest + 87;
            values = state % 128;
            // The name comes from BuildConfig with reverse set and no mask, and it is interned.
            // Only EndpointConfigError is caught here; any other exception propagates.
            String name = BuildConfig(new int[]{}, true, null).intern();
            int next = ConfirmReplenishRequest + 65;
            values = next % 128;
            return name;
        } catch (EndpointConfigError e) {
            return null;
        }
    }

    public String getEndpointUrl() {
        try {
            int state = values + 123;
            ConfirmReplenishRequest = state % 128;
            String name = BuildConfig(new int[]{}, true, null).intern();
            // EndpointType.valueOf throws IllegalArgumentException when no constant has the
            // rebuilt name, and that exception is not caught here. A missing map entry returns
            // null.
            String url = endpoints.get(EndpointType.valueOf(name));
            int next = ConfirmReplenishRequest + 115;
            values = next % 128;
            return url;
        } catch (EndpointConfigError e) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable leaves unchanged.
        // Declaring RuntimeException as the return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
