/*
 * Holds a decode helper that ignores its int argument and returns its string argument as it is.
 */
package com.salesforce.marketingcloud.storage.db;

public final class FallbackStrings {

    private FallbackStrings() {
    }

    public static final class SpareText {

        private SpareText() {
        }

        public static String decode(int i, String s) {
            return s;
        }
    }
}
