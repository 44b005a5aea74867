/*
 * decode returns its string argument as given; a null input comes back null.
 */
package text;

public final class ShiftDecoder {

    private ShiftDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
