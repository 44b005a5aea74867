/*
 * Returns the given text unchanged; neither number argument is ever read.
 */
package masks;

public final class MixDecoder {

    private MixDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
