/*
 * Holds one static normalizer and one symmetric scorer, created at class load and shared.
 */
package com.bribetra.dot.autocapture;

/**
 * Shared scorer instances.
 */
public final class SharedHelpers {
    public static final RangeNormalizer rangeNormalizer = new RangeNormalizer();

    public static final SymmetricRangeScorer symmetricRangeScorer = new SymmetricRangeScorer();
}
