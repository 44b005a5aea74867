/*
 * decode returns the string argument unchanged, and seed relays
 * StringHelper.randomOneToSeventyFive's value.
 */
package stringcodec;

import app.strings.StringHelper;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
