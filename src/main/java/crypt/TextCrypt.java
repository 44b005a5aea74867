/*
 * decode returns s exactly as passed, and the int has no effect.
 */
package crypt;

public final class TextCrypt {

    private TextCrypt() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
