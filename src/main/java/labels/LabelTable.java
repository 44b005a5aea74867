package labels;

/**
 * decode returns its string argument unchanged and ignores the integer.
 */
public final class LabelTable {

    private LabelTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
