/*
 * decode returns the String unchanged whatever the int; seed returns
 * StringHelper.randomOneToSeventyFive.
 */
package symbols;

import app.strings.StringHelper;

public final class TokenDecoder {

    private TokenDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
