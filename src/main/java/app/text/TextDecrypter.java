/*
 * decode returns its String argument unchanged and reads neither int.
 */
package app.text;

public final class TextDecrypter {

    private TextDecrypter() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
