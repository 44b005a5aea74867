/*
 * decode hands back s untouched and ignores i; seed returns
 * StringHelper.randomOneToSeventyFive()'s value.
 */
package constants;

import app.strings.StringHelper;

public final class St {

    private St() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
