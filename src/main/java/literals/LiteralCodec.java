/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package literals;

public final class LiteralCodec {

    private LiteralCodec() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
