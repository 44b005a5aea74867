/*
 * decode returns the third argument, the string, without alteration.
 */
package text;

public final class StringSource {

    private StringSource() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
