/*
 * b returns its string unchanged, ignoring the integer; a forwards
 * StringHelper.randomOneToSeventyFive.
 */
package e;

import app.strings.StringHelper;

public final class b {

    private b() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(String s, int i) {
        return s;
    }
}
