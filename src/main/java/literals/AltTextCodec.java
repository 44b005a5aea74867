/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package literals;

public final class AltTextCodec {

    private AltTextCodec() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
