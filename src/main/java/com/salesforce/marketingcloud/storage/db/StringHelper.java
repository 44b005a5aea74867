/*
 * randomOneToSeventyFive forwards to app.strings.StringHelper, and transform returns s unchanged.
 * Classes here that import app.strings.StringHelper bypass this one.
 */
package com.salesforce.marketingcloud.storage.db;

public final class StringHelper {

    private StringHelper() {
    }

    public static int randomOneToSeventyFive() {
        return app.strings.StringHelper.randomOneToSeventyFive();
    }

    public static String transform(String s, int i) {
        return s;
    }
}
