/*
 * decode hands back the String argument as is and leaves the int unread.
 */
package app.strings.source;

public final class StringSource {

    private StringSource() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
