/*
 * decode hands back its String argument as is and reads neither int.
 */
package app.text;

public final class TextSwapper {

    private TextSwapper() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
