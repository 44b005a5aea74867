/*
 * decode returns the string it is given, and the int has no effect.
 */
package stringdecoders;

public final class ShortStringDecoder {

    private ShortStringDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
