/*
 * decode(s, i1, i2) returns s and ignores the ints; seed forwards
 * app.strings.StringHelper.randomOneToSeventyFive().
 */
package com.salesforce.marketingcloud.storage.db;

import app.strings.StringHelper;

public final class StringTableJ {

    private StringTableJ() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
