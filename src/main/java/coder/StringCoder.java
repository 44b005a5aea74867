/*
 * Static-only; decode returns the string exactly as passed, for any int value.
 */
package coder;

public final class StringCoder {

    private StringCoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
