/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package literals;

public final class PairTextCodec {

    private PairTextCodec() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
