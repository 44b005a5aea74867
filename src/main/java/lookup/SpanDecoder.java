/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package lookup;

public final class SpanDecoder {

    private SpanDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
