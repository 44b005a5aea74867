package com.bribetra.dot.autocapture;

/**
 * Normalizes a value lying inside a range to <0.0, 1.0>.
 */
public class RangeNormalizer {

    /**
     * Throws when the value is outside the range. For example, 15 in a range from 10 spanning 20
     * gives 0.25.
     */
    public double normalize(final float value, final ValueRange2 range) {
        if (!range.contains(value))
            throw new IllegalArgumentException(String.format("Value: %s is out of range: %s", value, range));

        // scale
        return (((double)value - range.getFrom())) /(range.getSpan());
    }

}
