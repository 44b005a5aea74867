/*
 * Maps a value to 1 minus the position of its absolute value within the range's non-negative part,
 * so the sign is ignored. For example, if that part runs from 0 to 30, -15 scores 1 - 15/30 = 0.5.
 * A value outside the range, or a range that is not symmetric, throws `IllegalArgumentException`
 * before any scoring.
 */
package com.bribetra.dot.autocapture;

public final class SymmetricRangeScorer extends RangeNormalizer {

    @Override
    public final double normalize(float value, ValueRange2 range) {
        if (!range.contains(value)) {
            throw new IllegalArgumentException("Value: " + value + " is out of range: " + range);
        }
        if (!range.isSymmetric()) {
            throw new IllegalArgumentException("Range: " + range + " is not symmetric.");
        }

        float absoluteValue = Math.abs(value);

        final ValueRange2 nonNegativePart = range.startingAtZero();
        // This second check guards the absolute value against the non-negative part, in case that
        // part is narrower than the full range.
        if (!nonNegativePart.contains((double) absoluteValue)) {
            throw new IllegalArgumentException("Value: " + absoluteValue + " is out of range: " + nonNegativePart);
        }

        return 1 - ((double) absoluteValue - nonNegativePart.getFrom()) / nonNegativePart.getSpan();
    }
}
