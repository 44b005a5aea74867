/*
 * decode returns its String argument itself; the int is ignored.
 */
package tables;

public final class TableDecoder {

    private TableDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
