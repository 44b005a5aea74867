/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package disguised;

public final class TextKeyDecoder {

    private TextKeyDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
