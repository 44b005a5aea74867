/*
 * decode returns the leading String as given; both trailing ints are ignored.
 */
package support;

public final class StringDecoderE {

    private StringDecoderE() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
