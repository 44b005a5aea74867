/*
 * decode passes the string straight back; the ints change nothing.
 */
package textdecode;

public final class StringTableJ {

    private StringTableJ() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
