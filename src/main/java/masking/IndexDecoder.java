/*
 * Returns the given text unchanged; neither number argument is ever read.
 */
package masking;

public final class IndexDecoder {

    private IndexDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
