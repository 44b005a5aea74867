/*
 * decode returns the string unchanged whatever the int; seed returns
 * StringHelper.randomOneToSeventyFive().
 */
package texts;

import app.strings.StringHelper;

public final class RequestStrings {

    private RequestStrings() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
