/*
 * decode returns the string argument, and both ints leave it unchanged.
 */
package strings;

public final class DualKeyDecoder {

    private DualKeyDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
