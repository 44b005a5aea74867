/*
 * decode hands back s as given and ignores i; nextSeed relays
 * StringHelper.randomOneToSeventyFive() directly.
 */
package decode;

import app.strings.StringHelper;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
