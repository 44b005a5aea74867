/*
 * decode returns the string argument unchanged and ignores the integer. key returns
 * StringHelper.randomOneToSeventyFive() per call.
 */
package lookup;

import app.strings.StringHelper;

public final class LookupTable {

    private LookupTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
