/*
 * b returns its string unchanged, ignoring the integer; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package g;

import app.strings.StringHelper;

public final class a {

    private a() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(int i, String s) {
        return s;
    }
}
