/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package literals;

public final class LiteralMask {

    private LiteralMask() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
