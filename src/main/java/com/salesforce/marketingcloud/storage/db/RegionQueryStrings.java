/*
 * Only groups CurrentRegionText, whose decode returns s unchanged whatever i is and whose seed
 * forwards app.strings.StringHelper.randomOneToSeventyFive().
 */
package com.salesforce.marketingcloud.storage.db;

import app.strings.StringHelper;

public final class RegionQueryStrings {

    private RegionQueryStrings() {
    }

    public static final class CurrentRegionText {

        private CurrentRegionText() {
        }

        public static String decode(String s, int i) {
            return s;
        }

        public static int seed() {
            return StringHelper.randomOneToSeventyFive();
        }
    }
}
