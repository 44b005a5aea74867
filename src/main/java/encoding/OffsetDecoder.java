/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package encoding;

public final class OffsetDecoder {

    private OffsetDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
