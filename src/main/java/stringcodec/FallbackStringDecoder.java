/*
 * decode returns the string argument as is, with both ints left out of the result.
 */
package stringcodec;

public final class FallbackStringDecoder {

    private FallbackStringDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
