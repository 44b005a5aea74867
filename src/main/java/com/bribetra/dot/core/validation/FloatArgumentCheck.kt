/*
 * Checks that a Float lies in an interval, throwing IllegalArgumentException otherwise.
 */
package com.bribetra.dot.core.validation

internal fun requireInterval(value: Float, interval: IntervalFloat) {
    // Both bounds are inclusive, and NaN fails here because comparisons with NaN are false.
    require(value >= interval.min) { "'value' must be in interval [${interval.min}, ${interval.max}]" }
    require(value <= interval.max) { "'value' must be in interval [${interval.min}, ${interval.max}]" }
}
