/*
 * decode hands back its trailing string, whatever the two ints are.
 */
package strings;

public final class EpsilonDecoder {

    private EpsilonDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
