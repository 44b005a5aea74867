/*
 * decode returns its string argument unchanged and ignores both integers.
 */
package decoding;

public final class StringTableD {

    private StringTableD() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
