/*
 * decode returns its trailing String unchanged; both ints are ignored.
 */
package text;

public final class OffsetCipher {

    private OffsetCipher() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
