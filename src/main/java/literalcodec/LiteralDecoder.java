/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package literalcodec;

public final class LiteralDecoder {

    private LiteralDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
