/*
 * decode hands back its trailing string unchanged, whatever the two ints are.
 */
package strings;

public final class StringMixer {

    private StringMixer() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
