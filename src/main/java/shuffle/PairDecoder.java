/*
 * decode returns its string argument unchanged, and nextSeed passes on the value from
 * StringHelper.randomOneToSeventyFive.
 */
package shuffle;

import app.strings.StringHelper;

public final class PairDecoder {

    private PairDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
