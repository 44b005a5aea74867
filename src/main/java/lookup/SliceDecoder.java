/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package lookup;

public final class SliceDecoder {

    private SliceDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
