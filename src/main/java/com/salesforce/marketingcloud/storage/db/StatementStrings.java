/*
 * Holds three nested helpers whose decode methods return their string argument unchanged and
 * ignore the ints. MessageText takes (int, String), SpareText (String, int, int) and TableText
 * (String, int). MessageText and TableText add seed, forwarding
 * app.strings.StringHelper.randomOneToSeventyFive().
 */
package com.salesforce.marketingcloud.storage.db;

import app.strings.StringHelper;

public final class StatementStrings {

    private StatementStrings() {
    }

    public static final class MessageText {

        private MessageText() {
        }

        public static String decode(int i, String s) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }

    public static final class SpareText {

        private SpareText() {
        }

        public static String decode(String s, int i1, int i2) {
            return s;
        }
    }

    public static final class TableText {

        private TableText() {
        }

        public static String decode(String s, int i) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }
}
