/*
 * decode returns its leading String unchanged; neither int is read.
 */
package text;

public final class DoubleKeyDecoder {

    private DoubleKeyDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
