/*
 * decode hands back s untouched and ignores i; seed relays StringHelper.randomOneToSeventyFive()
 * directly.
 */
package decoder;

import app.strings.StringHelper;

public final class PropertyDecoder {

    private PropertyDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
