/*
 * decode returns its String argument unchanged and reads neither int.
 */
package app.strings;

public final class StringMixer {

    private StringMixer() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
