/*
 * get returns its string argument whatever the int is, and seed relays
 * StringHelper.randomOneToSeventyFive.
 */
package strings;

import app.strings.StringHelper;

public final class NameTable {

    private NameTable() {
    }

    public static String get(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
