/*
 * decode passes its trailing String straight back; i1 and i2 are ignored.
 */
package tables;

public final class WordDecoder {

    private WordDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
