/*
 * decode hands back its trailing string exactly; null stays null.
 */
package texts;

public final class TextUnscrambler {

    private TextUnscrambler() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
