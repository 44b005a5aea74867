/*
 * decode returns its String argument as is and never reads the int.
 */
package app.text;

public final class CodeDecoder {

    private CodeDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
