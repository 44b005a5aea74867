/*
 * A non-instantiable holder whose decode returns the string argument unchanged and whose key
 * relays StringHelper.randomOneToSeventyFive.
 */
package strings;

import app.strings.StringHelper;

public final class ConfigException {

    private ConfigException() {
    }

    public static String decode(int i, int j, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
