/*
 * Returns the given text unchanged; neither number argument is ever read.
 */
package phrases;

public final class WordTable {

    private WordTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
