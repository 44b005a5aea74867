/*
 * decode returns its String unchanged, ignoring the int; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package symbols;

import app.strings.StringHelper;

public final class SymbolCodec {

    private SymbolCodec() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
