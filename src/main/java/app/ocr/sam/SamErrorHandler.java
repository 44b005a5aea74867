package app.ocr.sam;

import cipher.StringCipher;
import codec.PairKeyDecoder;
import decoding.StringDecoder;

/**
 * Utility for converting SAM SDK native error codes into {@link SamException}.
 *
 * <p>Main responsibilities:
 * <ul>
 *   <li>Return immediately for success code 0.</li>
 *   <li>Attempt to map known non-zero codes to {@link SamErrorCode}.</li>
 *   <li>If no known mapping exists, throw {@link SamException} with raw code text.</li>
 * </ul>
 */
public final class SamErrorHandler {

    /**
     * Throws a {@link SamException} for every non-zero {@code code}.
     *
     * @param code SAM SDK return code to inspect
     * @throws SamException when {@code code != 0}
     */
    public static void throwOnError(int code) {
        // Zero is the only success code; every other value, negatives included, leads to a
        // SamException.
        if (code == 0) {
            return;
        }

        // If a SamStateError escapes while the message is built, it is swallowed and the method
        // returns normally, so that non-zero code is not reported.
        try {
            // A null result means the code has no known mapping, so the message carries the raw
            // number instead.
            SamErrorCode error = SamErrorCode.fromCode(code);
            String message;

            if (error != null) {
                StringBuilder builder = new StringBuilder().append(error.name());
                int seed = StringDecoder.seed();
                message = builder.append(StringDecoder.decode(seed * 3 % seed == 0 ? "){X5c47/:l)r;k"
                        : PairKeyDecoder.decode("<>+\"`k+|9`*#oc |;j- ob+{`>~/m`.(c; (i8#", 115, 96), 74, 1))
                        .append(error.description()).append(")").toString();
            } else {
                StringBuilder builder = new StringBuilder();
                int seed = StringDecoder.seed();
                message = builder.append(StringDecoder.decode(seed * 5 % seed == 0 ? "^)(q4 }/.5q0)7p /b9\u007f"
                        : StringCipher.decode("~|#qilka~b,xwiu.x!8+nol+e6)|u tl8j2g", 120), 92, 3)).append(code).toString();
            }
            // The mapped error, or null for unmapped codes, travels with the exception for callers
            // to inspect through getError.
            throw new SamException(message, error);
        } catch (SamStateError ignored) {}
    }
}
