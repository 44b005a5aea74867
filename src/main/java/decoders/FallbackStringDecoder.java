/*
 * decode returns s exactly as passed, and the int has no effect.
 */
package decoders;

public final class FallbackStringDecoder {

    private FallbackStringDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
