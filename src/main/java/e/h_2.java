/*
 * b returns its string unchanged, ignoring both integers; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package e;

import app.strings.StringHelper;

public final class h_2 {

    private h_2() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(String s, int i1, int i2) {
        return s;
    }
}
