/*
 * decode returns the input string untouched; the two int arguments have no effect.
 */
package text;

public final class RangeDecoder {

    private RangeDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
