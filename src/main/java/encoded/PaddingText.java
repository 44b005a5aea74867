/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package encoded;

public final class PaddingText {

    private PaddingText() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
