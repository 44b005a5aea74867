/*
 * decode returns its string argument unchanged for any int, and key asks StringHelper for a value
 * per call.
 */
package codes;

import app.strings.StringHelper;

public final class CodeTable {

    private CodeTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
