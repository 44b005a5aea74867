/*
 * decode returns its string argument unchanged; the int does not affect it.
 */
package app.model.symbols;

public final class SymbolDecoder {

    private SymbolDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
