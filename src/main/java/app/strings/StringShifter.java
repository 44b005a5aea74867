/*
 * decode returns the String it receives unchanged and never reads the int.
 */
package app.strings;

public final class StringShifter {

    private StringShifter() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
