/*
 * Computes base raised to exponent without Math.pow. Whole-number exponents use a repeated
 * multiply loop. Other exponents first compute ln(base) with one of two series, chosen by whether
 * base lies within 1 of 1, then compute exp(exponent · ln base) with a Taylor series. unitNegative
 * ignores its argument and returns -1.
 */
package app.text;

public class PowerSeries {

    public static double unitNegative(double d) {
        return -1.0d;
    }

    // Raises base to exponent; fractional exponents go through series for ln and exp.
    public static double power(double base, double exponent) {
        double shifted = base - 1.0d;
        double squared = shifted * shifted;
        int counter;
        boolean large;
        double floor;
        try {
            // The square root of the square is |base - 1|; it picks the series: within 1 uses
            // ln(1+x) = x - x²/2 + x³/3 ..., beyond uses ln(b) = Σ ((b-1)/b)^n / n.
            double sqrt = Math.sqrt(squared);
            counter = 1;
            if (sqrt <= 1.0d) {
                large = false;
            } else {
                large = true;
            }
            floor = Math.floor(exponent);
        } catch (PowerException e) {
            return 0.0d;
        }
        // Exponent 3: counter takes the values 1 and 2, so result is base · base · base.
        if (exponent - floor == 0.0d) {
            double result = base;
            for (; counter < exponent; counter++) {
                result *= base;
            }
            return result;
        }
        if (large) {
            // Turns shifted into b/(b-1), so 1/shifted below is (b-1)/b, the first term of the
            // second series; e.g. b = 4 gives 3/4.
            shifted = base / shifted;
        }
        double logarithm;
        if (large) {
            logarithm = 1.0d / shifted;
        } else {
            logarithm = shifted;
        }
        int termSign = -1;
        // Terms run from n = 2 to 29; alternating signs apply only to the within-1 series, whose
        // terms start negative at n = 2.
        for (int n = 2; n < 30; n++) {
            double powered = shifted;
            for (int k = 1; k < n; k++) {
                powered *= shifted;
            }
            double divisor = n;
            double term;
            if (large) {
                term = 1.0d / (divisor * powered);
            } else {
                term = powered / divisor;
            }
            if (!large) {
                term *= (double) termSign;
            }
            logarithm += term;
            termSign = -termSign;
        }
        // For power(4, 0.5), logarithm is about 1.386, so scaled is about 0.693 and the exp series
        // gives about 2.
        double scaled = exponent * logarithm;
        double result = 1.0d + scaled;
        // Adds s^n / n! for n = 2..30 onto 1 + s; factorial starts at 2 and multiplies n down to
        // 3, so n = 4 gives 2 · 4 · 3 = 24.
        for (int n = 2; n <= 30; n++) {
            double powered = scaled;
            for (int k = 1; k < n; k++) {
                powered *= scaled;
            }
            double factorial = 2;
            for (int m = n; m > 2; m--) {
                factorial *= m;
            }
            result += powered / factorial;
        }
        return result;
    }
}
