/*
 * decode returns its String argument unchanged and ignores both int arguments.
 */
package app.strings;

public final class StringDecoderA {

    private StringDecoderA() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
