/*
 * Both b and decode return the String they are given and ignore the int.
 */
package app.strings;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static String b(int i, String s) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }
}
