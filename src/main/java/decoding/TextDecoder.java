/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package decoding;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
