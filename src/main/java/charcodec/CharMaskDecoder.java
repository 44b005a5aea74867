/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package charcodec;

public final class CharMaskDecoder {

    private CharMaskDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
