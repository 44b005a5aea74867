/*
 * b returns its string unchanged, ignoring both integers; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package h;

import app.strings.StringHelper;

public final class d_2 {

    private d_2() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(String s, int i1, int i2) {
        return s;
    }
}
