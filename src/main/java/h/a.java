/*
 * b returns its string unchanged, ignoring both integers; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package h;

import app.strings.StringHelper;

public final class a {

    private a() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(int i1, int i2, String s) {
        return s;
    }
}
