/*
 * decode returns the string argument as is; the int changes nothing.
 */
package textshuffle;

public final class StringShuffler {

    private StringShuffler() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
