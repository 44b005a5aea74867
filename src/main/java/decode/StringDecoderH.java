/*
 * decode returns s exactly as passed, and neither int affects it.
 */
package decode;

public final class StringDecoderH {

    private StringDecoderH() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
