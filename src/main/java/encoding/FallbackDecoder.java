/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package encoding;

public final class FallbackDecoder {

    private FallbackDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
