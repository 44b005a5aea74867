package com.bribetra.dot.autocapture;

/**
 * A closed numeric range {@code [from, to]}.
 */
public final class ValueRange2 {
    public final double from;
    public final double to;

    public ValueRange2(double from, double to) {
        // Equal bounds are allowed, which gives a single-point range.
        if (Double.compare(from, to) > 0) {
            throw new IllegalArgumentException("'from' must not be > 'to'");
        }
        this.from = from;
        this.to = to;
    }

    /**
     * Factory method for creating a {@link ValueRange2}.
     *
     * @param from lower bound (inclusive)
     * @param to   upper bound (inclusive)
     * @return new {@link ValueRange2}
     */
    public static ValueRange2 of(double from, double to) {
        return new ValueRange2(from, to);
    }

    public final double getFrom() {
        return from;
    }

    /**
     * @return {@code true} if {@code value} falls within {@code [from, to]}
     */
    public final boolean contains(double value) {
        // Both bounds are inclusive, so contains(from) and contains(to) are true.
        if (Double.compare(value, from) < 0) {
            return false;
        }
        if (Double.compare(value, to) > 0) {
            return false;
        }
        return true;
    }

    /**
     * @return {@code true} if {@code |from| == |to|} (e.g. [-180, 180])
     */
    public final boolean isSymmetric() {
        // Compares magnitudes only: [-180, 180] is symmetric, [0, 180] is not, and [0, 0] is.
        return Double.compare(Math.abs(from), Math.abs(to)) == 0;
    }

    /**
     * @return {@code to - from}
     */
    public final double getSpan() {
        // For [-180, 180] this is 360.
        return to - from;
    }

    /**
     * @return the range {@code [0, to]}
     */
    public final ValueRange2 startingAtZero() {
        // Keeps only the upper bound, so [-180, 180] becomes [0, 180]. Throws
        // IllegalArgumentException when to is negative.
        final double max = to;
        return new ValueRange2(0, max);
    }

    @Override
    public final String toString() {
        return "ValueRange{from=" + from + ", to=" + to + '}';
    }
}
