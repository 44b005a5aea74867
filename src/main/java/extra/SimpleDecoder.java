/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package extra;

public final class SimpleDecoder {

    private SimpleDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
