/*
 * decode returns the string as passed; neither int has any effect.
 */
package texts;

public final class TextRestorer {

    private TextRestorer() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
