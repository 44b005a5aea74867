/*
 * decode returns s unchanged and ignores i; a null s comes back null.
 */
package decoders;

public final class StringDecoderD {

    private StringDecoderD() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
