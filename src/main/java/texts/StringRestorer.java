/*
 * b returns its trailing string argument unchanged, ignoring both ints.
 */
package texts;

public final class StringRestorer {

    private StringRestorer() {
    }

    public static String b(int i1, int i2, String s) {
        return s;
    }
}
