/*
 * decode returns the given string; neither int argument alters it.
 */
package text;

public final class TextShifter {

    private TextShifter() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
