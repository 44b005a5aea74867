/*
 * decode returns the string unchanged whatever the int; seed delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package textcodec;

import app.strings.StringHelper;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
