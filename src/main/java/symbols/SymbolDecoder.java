/*
 * decode passes its String argument straight back without reading the int; seed returns
 * StringHelper.randomOneToSeventyFive.
 */
package symbols;

import app.strings.StringHelper;

public final class SymbolDecoder {

    private SymbolDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
