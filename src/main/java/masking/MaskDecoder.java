/*
 * Both decode overloads return the given text unchanged and ignore the number.
 */
package masking;

public final class MaskDecoder {

    private MaskDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }
}
