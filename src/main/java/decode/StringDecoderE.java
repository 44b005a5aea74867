/*
 * decode returns s untouched and ignores i. randomSeed and seed each call
 * StringHelper.randomOneToSeventyFive() separately and pass its result on.
 */
package decode;

import app.strings.StringHelper;

public final class StringDecoderE {

    private StringDecoderE() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int randomSeed() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
