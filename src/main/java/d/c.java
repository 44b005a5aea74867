/*
 * a relays StringHelper.randomOneToSeventyFive()'s result; b returns s unchanged and ignores i.
 */
package d;

import app.strings.StringHelper;

public final class c {

    private c() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(String s, int i) {
        return s;
    }
}
