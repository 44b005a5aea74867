/*
 * decode gives back the String it receives, ignoring both int arguments.
 */
package stringtables;

public final class ExtraStringTable {

    private ExtraStringTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
