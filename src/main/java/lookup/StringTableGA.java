/*
 * b, decode and lookup each return their string argument unchanged and ignore the integer.
 * randomSeed and seed each call StringHelper.randomOneToSeventyFive() afresh and return its
 * result.
 */
package lookup;

import app.strings.StringHelper;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static String b(int i, String s) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static String lookup(int i, String s) {
        return s;
    }

    public static int randomSeed() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
