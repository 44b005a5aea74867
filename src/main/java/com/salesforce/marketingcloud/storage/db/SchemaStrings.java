/*
 * Groups five nested helpers whose decode methods all return their string argument unchanged and
 * ignore the ints. They differ only in where the string sits: first for ColumnText and DdlText,
 * and last for QueryText, SpareText and UpdateText. Each seed method returns
 * app.strings.StringHelper.randomOneToSeventyFive() as it is. None of them can be instantiated,
 * since every constructor is private.
 */
package com.salesforce.marketingcloud.storage.db;

import app.strings.StringHelper;

public final class SchemaStrings {

    private SchemaStrings() {
    }

    public static final class ColumnText {

        private ColumnText() {
        }

        public static String decode(String s, int i1, int i2) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }

    public static final class DdlText {

        private DdlText() {
        }

        public static String decode(String s, int i1, int i2) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }

    public static final class QueryText {

        private QueryText() {
        }

        public static String decode(int i1, int i2, String s) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }

    /**
     * The only group here with no seed method.
     */
    public static final class SpareText {

        private SpareText() {
        }

        public static String decode(int i1, int i2, String s) {
            return s;
        }
    }

    public static final class UpdateText {

        private UpdateText() {
        }

        public static String decode(int i1, int i2, String s) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }
}
