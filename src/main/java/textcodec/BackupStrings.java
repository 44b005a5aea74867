/*
 * decode hands back the string unchanged; both ints have no effect.
 */
package textcodec;

public final class BackupStrings {

    private BackupStrings() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
