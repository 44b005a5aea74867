/*
 * decode returns s unchanged and ignores i and j; the class holds no state.
 */
package decoder;

public final class ConfigException {

    private ConfigException() {
    }

    public static String decode(int i, int j, String s) {
        return s;
    }
}
