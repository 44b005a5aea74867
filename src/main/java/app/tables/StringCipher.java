/*
 * decode hands back the String unchanged and ignores both int arguments.
 */
package app.tables;

public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
