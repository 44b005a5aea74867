/*
 * decode takes two ints then a string and returns that string unchanged.
 */
package text;

public final class SecondaryTable {

    private SecondaryTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
