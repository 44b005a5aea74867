/*
 * Parses decimal text into double and int values without throwing on bad input, returning
 * Double.MIN_VALUE or Integer.MIN_VALUE as failure markers. Double parsing reads sign, special
 * words, integer digits, fraction and exponent in that order. It scales with powerOfTen, which
 * reads two 256-entry power tables filled once at class load.
 */
package text.number;

public final class NumberParser {
    /**
     * Entry n holds 10^n, and NEGATIVE_POWERS entry n holds 10^-n, for n from 0 to 255.
     */
    public static final double[] POSITIVE_POWERS = new double[256];
    public static final double[] NEGATIVE_POWERS = new double[256];

    static {
        try {
            for (int i = 0; i < 256; i++) {
                POSITIVE_POWERS[i] = Math.pow(10, i);
                NEGATIVE_POWERS[i] = Math.pow(10, -i);
            }
        } catch (NumberParseError e) {
        }
    }

    /**
     * Exponents from -255 to 255 come from the tables, with 0 read from NEGATIVE_POWERS; anything
     * else, such as 300 or -320, falls back to Math.pow. For example, -3 returns
     * NEGATIVE_POWERS[3], which is 0.001.
     */
    public static final double powerOfTen(int exp) {
        try {
            if (exp > -256) {
                if (exp <= 0) {
                    return NEGATIVE_POWERS[-exp];
                } else if (exp < 256) {
                    return POSITIVE_POWERS[exp];
                }
            }
            return Math.pow(10, exp);
        } catch (NumberParseError e) {
            return 0.0;
        }
    }

    /**
     * Parses characters from index i up to, but not including, j; an empty range, input with no
     * digits and trailing characters give Double.MIN_VALUE.
     */
    public static double parseDoubleRange(CharSequence s, int i, int j) {
        int length = j - i;
        if (length == 0) {
            return Double.MIN_VALUE;
        }
        double result = Double.MIN_VALUE;

        // Determine sign.
        boolean positive = true;
        try {
            // After the sign, i and length describe the unsigned rest, so '-' alone leaves length
            // 0, no digits are read, and the result is Double.MIN_VALUE.
            char next = s.charAt(i);
            if (next == '+') {
                i++;
                length--;
            } else if (next == '-') {
                positive = false;
                i++;
                length--;
            }

            // Detect and handle NaN/Infinite symbols.
            if (length >= 3
                    && ((next = s.charAt(i)) == 'n' || next == 'N')
                    && ((next = s.charAt(i + 1)) == 'a' || next == 'A')
                    && ((next = s.charAt(i + 2)) == 'n' || next == 'N')) {
                // NaN yields the signed error marker.
                return positive ? Double.MIN_VALUE : -Double.MIN_VALUE;
            } else if (length >= 8
                    && ((next = s.charAt(i)) == 'i' || next == 'I')
                    && ((next = s.charAt(i + 1)) == 'n' || next == 'N')
                    && ((next = s.charAt(i + 2)) == 'f' || next == 'F')
                    && ((next = s.charAt(i + 3)) == 'i' || next == 'I')
                    && ((next = s.charAt(i + 4)) == 'n' || next == 'N')
                    && ((next = s.charAt(i + 5)) == 'i' || next == 'I')
                    && ((next = s.charAt(i + 6)) == 't' || next == 'T')
                    && ((next = s.charAt(i + 7)) == 'y' || next == 'Y')) {
                // Matching is case-insensitive and looks only at these leading letters, so text
                // after "nan", "inf" or "infinity" is ignored rather than rejected.
                return positive ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
            } else if (length >= 3
                    && ((next = s.charAt(i)) == 'i' || next == 'I')
                    && ((next = s.charAt(i + 1)) == 'n' || next == 'N')
                    && ((next = s.charAt(i + 2)) == 'f' || next == 'F')) {
                return positive ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
            }

            // PARSE INTEGER DIGITS
            int k = i;
            // Digits accumulate in a double, so long runs never overflow but lose exactness beyond
            // 2^53; iter counts the characters still left in the range.
            double integerValue = 0.0;
            int iter = length;
            while ((iter > 0) && ((next = s.charAt(k)) >= '0' && next <= '9')) {
                int digit = 0;
                digit -= '0' - next;
                integerValue *= 10;
                integerValue += digit;
                k += 1;
                iter--;
            }
            // Records whether any integer digit was read; a fraction digit also sets it later, so
            // ".5" and "5." are both accepted.
            boolean somethingParsed = k - i > 0;

            // PARSE FRACTION DIGITS
            if (iter > 0 && s.charAt(k) == '.') {
                k++;
                iter--;
                int m = k;
                double fractionValue = 0.0;
                while (iter > 0 && ((next = s.charAt(m)) >= '0' && next <= '9')) {
                    int digit = 0;
                    digit -= '0' - next;
                    fractionValue *= 10;
                    fractionValue += digit;
                    m += 1;
                    iter--;
                }

                int fractionDigits = m - k;

                if (fractionDigits > 0) {
                    // Fraction digits are read as a whole number and then scaled: for "3.25", 25
                    // times 10^-2 adds 0.25 to 3, giving 3.25.
                    integerValue += powerOfTen(-fractionDigits) * fractionValue;
                    somethingParsed = true;
                    k = m;
                } else {
                    k = m;
                }
            }

            // Reached when there are no digits on either side of the point, as in "." or "-e5";
            // such input is rejected.
            if (!somethingParsed) {
                return Double.MIN_VALUE;
            }

            // Parse Exponent
            if (iter > 0) {
                next = s.charAt(k);
                if (next == 'e' || next == 'E') {
                    k++;
                    iter--;
                    // An 'e' at the very end is accepted and leaves the value unchanged, as is an
                    // exponent sign with no digits, since exp stays 0 and 10^0 is 1.
                    if (iter > 0) {
                        next = s.charAt(k);
                        boolean positiveExp = true;
                        if (next == '+') {
                            k++;
                            iter--;
                        } else if (next == '-') {
                            k++;
                            iter--;
                            positiveExp = false;
                        }
                        int exp = 0;
                        while ((iter > 0) && (next = s.charAt(k)) >= '0' && next <= '9') {
                            int digit = 0;
                            digit -= '0' - next;
                            exp *= 10;
                            exp += digit;
                            k += 1;
                            iter--;
                        }
                        if (!positiveExp) {
                            exp = -exp;
                        }
                        double scaledValue;
                        // Exponents of -300 or below are applied in two steps so each factor stays
                        // at or above 1e-300, in normal double range: for "4.9e-320" the value is
                        // first multiplied by 10^-20, then by 1e-300.
                        if (exp > -300) {
                            scaledValue = powerOfTen(exp);
                        } else {
                            scaledValue = 1e-300;
                            exp += 300;
                            integerValue *= powerOfTen(exp);
                        }
                        integerValue *= scaledValue;
                    }
                }
            }

            // If there is anything left, it is invalid input.
            if (iter > 0) {
                return Double.MIN_VALUE;
            }
            result = integerValue;
        } catch (NumberParseError e) {
            return 0.0;
        }
        // The sign is applied last, so "-0" gives negative zero.
        if (positive) {
            return result;
        }
        return -result;
    }

    /**
     * Parses the whole sequence with the same rules and markers as parseIntRange.
     */
    public static int parseIntValue(CharSequence s) {
        try {
            return parseIntRange(s, 0, s.length());
        } catch (NumberParseError e) {
            return 0;
        }
    }

    /**
     * Accepts only an optional leading '-' followed by digits up to index j; a '+', any other
     * non-digit, or a '-' with no digits returns Integer.MIN_VALUE, which is also the real value
     * -2147483648.
     */
    public static int parseIntRange(CharSequence s, int i, int j) {
        if (j == 0) {
            return Integer.MIN_VALUE;
        }
        try {
            char next = s.charAt(i);
            // Determine sign.
            boolean negative = false;
            if (next < '0' || next > '9') {
                negative = next == '-';
                if (!negative) return Integer.MIN_VALUE;
                i++;
                if (i == j) {
                    return Integer.MIN_VALUE;
                } else {
                    next = s.charAt(i);
                    if (next < '0' || next > '9') return Integer.MIN_VALUE;
                }
            }
            // Digits are accumulated as a negative value so Integer.MIN_VALUE stays representable.
            int result = 0;
            int digit;
            while (true) {
                digit = 0;
                digit -= next - '0';
                result += digit;
                i++;
                if (i == j) {
                    break;
                } else {
                    next = s.charAt(i);
                    if (next < '0' || next > '9') return Integer.MIN_VALUE;
                }
                // Checked before multiplying by 10, since result * 10 below Integer.MIN_VALUE
                // would wrap; the bound is -214748364.
                if (result < Integer.MIN_VALUE / 10) {
                    return Integer.MIN_VALUE;
                }
                result *= 10;
            }
            // Tracing "-2147483648": nine digits give -214748364, the tenth brings it to exactly
            // -2147483648, and the negative sign returns it unchanged.
            if (negative) {
                return result;
            } else {
                return -result;
            }
        } catch (NumberParseError e) {
            return 0;
        }
    }

}
