/*
 * decode returns s unchanged whatever both ints are; null stays null.
 */
package decoder;

public final class SplitDecoder {

    private SplitDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
