/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package cipher;

public final class StringTransform {

    private StringTransform() {
    }

    public static String transform(String s, int i) {
        return s;
    }
}
