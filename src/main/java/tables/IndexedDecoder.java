/*
 * decode returns the trailing String itself; neither int is read.
 */
package tables;

public final class IndexedDecoder {

    private IndexedDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
