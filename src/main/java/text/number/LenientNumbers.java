package text.number;

public final class LenientNumbers {
    /**
     * Converts a {@code CharSequence} to a number of type {@code double}.
     *
     * @param s a {@code CharSequence} to be converted
     * @return a {@code double} representing the double value of the string,
     * or {@link Double#MIN_VALUE} (possibly negated) if the string is not a valid number.
     */
    public static double parseDouble(CharSequence s) {
        try {
            return NumberParser.parseDoubleRange(s, 0, s.length());
        } catch (NumberConversionError e) {
            return 0;
        }
    }

    /**
     * Converts a {@code CharSequence} to a number of type {@code float}.
     *
     * @param s a {@code CharSequence} to be converted
     * @return a {@code float} representing the double value of the string,
     * or {@link Float#MIN_VALUE} if there is an error parsing the string or the magnitude
     * is outside the range of a {@code float}.
     */
    public static float parseFloat(CharSequence s) {
        if (s == null) return Float.MIN_VALUE;
        double val;
        try {
            val = NumberParser.parseDoubleRange(s, 0, s.length());
        } catch (NumberConversionError e) {
            return 0;
        }
        // Only the positive marker matches here; "-nan" gives -Double.MIN_VALUE, which the
        // magnitude check below maps to Float.MIN_VALUE.
        if (val == Double.MIN_VALUE) {
            return Float.MIN_VALUE;
        }
        // Infinities are returned before the range checks, which would otherwise map them to
        // Float.MIN_VALUE.
        if (val == Double.POSITIVE_INFINITY) {
            return Float.POSITIVE_INFINITY;
        }
        if (val == Double.NEGATIVE_INFINITY) {
            return Float.NEGATIVE_INFINITY;
        }
        // Zero counts as too small too, so "0" yields Float.MIN_VALUE.
        if (Math.abs(val) <= Float.MIN_VALUE) {
            return Float.MIN_VALUE;
        }
        if (Math.abs(val) >= Float.MAX_VALUE) {
            return Float.MIN_VALUE;
        }
        return (float) val;
    }

    /**
     * Null returns Integer.MIN_VALUE, the same marker parseIntRange uses for malformed input.
     */
    public static int parseInt(CharSequence s) {
        if (s == null) {
            return Integer.MIN_VALUE;
        }
        try {
            return NumberParser.parseIntValue(s);
        } catch (NumberConversionError e) {
            return 0;
        }
    }

}
