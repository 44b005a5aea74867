/*
 * b returns its string unchanged, ignoring both integers; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package h;

import app.strings.StringHelper;

public final class g_2 {

    private g_2() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(int i1, int i2, String s) {
        return s;
    }
}
