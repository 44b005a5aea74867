package com.bribetra.dot.face.autocapture.quality;

import java.io.Serializable;

public final class ValueRange implements Serializable {

    public static enum Status {
        IN_RANGE, TOO_LOW, TOO_HIGH;
    }

    public final double min;

    public final double max;

    /**
     * Constructor of value range
     *
     * @param min value
     * @param max value
     */
    public ValueRange(double min, double max) {
        // Does no validation, so min may exceed max. Use of to reject that.
        this.min = min;
        this.max = max;
    }

    /**
     * Factory method for creation of range. Validates input values
     *
     * @param min value
     * @param max value
     *
     * @return instance of range
     *
     * @throws IllegalArgumentException if min is greater than max
     */
    public static ValueRange of(final double min, final double max) {
        // Double.compare ranks NaN above every number and 0.0 above -0.0. So of(NaN, 1) and
        // of(0.0, -0.0) throw, while of(0, NaN) passes.
        if (Double.compare(min, max) > 0) {
            throw new IllegalArgumentException("'min' must be <= 'max'");
        }

        return new ValueRange(min, max);
    }

    /**
     * Helper method that checks if an input range is contained in current range
     *
     * @param range value range to test presence of
     * @return true if current range contains whole another range
     */
    public boolean containsEntireRange(ValueRange range) {
        // Bounds may touch, so two equal ranges contain each other.
        return Double.compare(min, range.getMin()) <= 0 && Double.compare(max, range.getMax()) >= 0;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    /**
     * Resolver of the actual state of a value in the range
     *
     * @param value to match
     * @return state of the value
     */
    public Status resolveStatus(final double value) {
        // Both bounds are inclusive: for 0.25..0.75, 0.75 is IN_RANGE and 0.76 is TOO_HIGH. A NaN
        // value fails both comparisons and comes back IN_RANGE.
        if (value < min) {
            return Status.TOO_LOW;
        } else if (value > max) {
            return Status.TOO_HIGH;
        }
        return Status.IN_RANGE;
    }

    @Override
    public String toString() {
        return "ValueRange{\n"
                + "min=" + min + ",\n"
                + "max=" + max + ",\n"
                + '}';
    }

}
