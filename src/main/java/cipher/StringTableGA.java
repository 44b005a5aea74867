/*
 * The two string methods, b and decode, both return the given string unchanged and ignore the int.
 */
package cipher;

import app.strings.StringHelper;

public final class StringTableGA {

    private StringTableGA() {
    }

    /**
     * This method and key, nextKey and seed all forward each call to
     * StringHelper.randomOneToSeventyFive; no value is kept between calls.
     */
    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(int i, String s) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int nextKey() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
