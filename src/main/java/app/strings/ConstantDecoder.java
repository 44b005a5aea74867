/*
 * A static helper whose decode returns the given string as it is.
 */
package app.strings;

public final class ConstantDecoder {

    private ConstantDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
