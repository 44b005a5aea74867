/*
 * Converts a double to a text form holding a fraction-digit count, sign marker and digits, and
 * back. formatDouble keeps the magnitude to two decimals, rounding half up at the second place,
 * and writes the count, the marker, the whole part and the fraction digits. parseDecimal splits
 * the text on a separator and rebuilds the value as an integer numerator divided by a power of
 * ten. Both catch only FormatException.
 */
package app.text;

import codec.StringTableGA;

public class DecimalText {

    // Reads text written by formatDouble back into a number.
    public static double parseDecimal(String str) {
        try {
            String separator;
            if (str.contains("")) {
                separator = "";
            } else {
                int seed = StringTableGA.seed();
                separator = StringTableGA.decode(5, seed * 2 % seed != 0 ? StringTableGA.decode(61, "") : "");
            }
            // String.split treats the separator as a regular expression; split[0] must be the
            // digit count and split[1] the integer numerator.
            String[] split = str.split(separator);
            // Parts 1 and 25 give 25 / 10^1 = 2.5. A missing part or a numerator outside int range
            // throws ArrayIndexOutOfBoundsException or NumberFormatException, which are not
            // FormatException and so propagate, as does a null str.
            double value = Integer.parseInt(split[1]) / Math.pow(10.0d, Integer.parseInt(split[0]));
            // The sign is applied last, from a contains test on the whole text, not from the
            // parsed digits.
            if (!str.contains("")) {
                return value;
            }
            return -value;
        } catch (FormatException e) {
            return 0;
        }
    }

    // Writes the count of fraction digits, a sign marker, the whole part and the fraction digits.
    public static String formatDouble(double d) {
        int sign = d < 0.0d ? -1 : 1;
        // The cast binds before the multiply, so this is the truncated magnitude: -2.7 gives
        // (long) -2.7 = -2, times -1 = 2.
        long whole = (long) d * sign;
        // Rounds the leftover fraction half up to two places: for 2.5 it is (int) 50.5 / 100.0 =
        // 0.5; for 2.999 it becomes (int) 100.4 / 100.0 = 1.0.
        double fraction = (int) ((sign * d - whole + 0.005d) * 100.0d) / 100.0d;
        // Carries a fraction that rounded up to 1.0 into the whole part, so 2.999 gives total 3.
        long total = whole + (long) fraction;
        try {
            String digitCount;
            if (fraction == 0.0d) {
                digitCount = "";
            } else {
                String valueOf = String.valueOf(fraction);
                // Counts the characters after the decimal point of String.valueOf(fraction): "0.5"
                // gives 1, and for 2.999 "1.0" also gives 1.
                digitCount = String.valueOf(valueOf.substring(valueOf.indexOf(46) + 1).length());
            }
            // The sign marker is picked from d itself, while the total and the fraction digits are
            // written as magnitudes.
            StringBuilder append = new StringBuilder().append(digitCount).append(d >= 0.0d ? "" : "").append(total);
            String digits;
            if (fraction == 0.0d) {
                digits = "";
            } else {
                String valueOf2 = String.valueOf(fraction);
                // For 2.999 this appends "0", so count 1 and digits 30 read back as 30 / 10 = 3.0.
                digits = valueOf2.substring(valueOf2.indexOf(46) + 1);
            }
            return append.append(digits).toString();
        } catch (FormatException e) {
            return null;
        }
    }
}
