/*
 * decode returns its trailing String unchanged; both ints are ignored.
 */
package tables;

public final class SymbolDecoder {

    private SymbolDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
