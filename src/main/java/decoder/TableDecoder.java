/*
 * decode returns s itself and ignores both ints, so null stays null.
 */
package decoder;

public final class TableDecoder {

    private TableDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
