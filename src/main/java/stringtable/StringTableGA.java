/*
 * checkValue returns StringHelper.randomOneToSeventyFive, and decode returns its String argument
 * unchanged, ignoring the int.
 */
package stringtable;

import app.strings.StringHelper;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static int checkValue() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String decode(int i, String s) {
        return s;
    }
}
