/*
 * Static-only; decode returns its string argument exactly as given, for any int.
 */
package codecs;

public final class LiteralCodec {

    private LiteralCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
