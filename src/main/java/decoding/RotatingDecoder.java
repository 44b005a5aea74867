/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package decoding;

public final class RotatingDecoder {

    private RotatingDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
