/*
 * decode returns the trailing string argument, whatever the two ints are.
 */
package strings;

public final class BackupText {

    private BackupText() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
