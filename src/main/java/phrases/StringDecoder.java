/*
 * Returns the given text unchanged; neither number argument is ever read.
 */
package phrases;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
