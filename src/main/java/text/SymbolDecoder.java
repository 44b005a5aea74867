/*
 * decode returns the string exactly as supplied, ignoring both ints.
 */
package text;

public final class SymbolDecoder {

    private SymbolDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
