/*
 * The three decode overloads and lookup each return their string argument unchanged, so lookup
 * gives the same result as the decode overload with the same signature.
 */
package strings;

import app.strings.StringHelper;

public final class StringTable {

    private StringTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    /**
     * key and seed make the same single StringHelper.randomOneToSeventyFive call.
     */
    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String lookup(int i1, int i2, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
