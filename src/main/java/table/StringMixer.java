/*
 * decode returns its String argument unchanged; the int is ignored.
 */
package table;

public final class StringMixer {

    private StringMixer() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
