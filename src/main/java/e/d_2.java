/*
 * b returns its string unchanged, ignoring the integer; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package e;

import app.strings.StringHelper;

public final class d_2 {

    private d_2() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(int i, String s) {
        return s;
    }
}
