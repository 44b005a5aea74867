/*
 * decode returns the leading String argument itself; both ints are ignored.
 */
package stringtables;

public final class StringArchive {

    private StringArchive() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
