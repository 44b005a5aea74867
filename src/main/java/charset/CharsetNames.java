/*
 * Decode returns the string unchanged, ignoring the int; seed forwards each call to StringHelper.
 */
package charset;

import app.strings.StringHelper;

public final class CharsetNames {

    private CharsetNames() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
