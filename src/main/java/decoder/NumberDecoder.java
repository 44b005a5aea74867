/*
 * decode hands back s as given and ignores i; seed relays StringHelper.randomOneToSeventyFive()
 * directly.
 */
package decoder;

import app.strings.StringHelper;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
