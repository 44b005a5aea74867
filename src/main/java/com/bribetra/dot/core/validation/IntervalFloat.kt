/*
 * Holds an internal Serializable Float range whose construction fails unless min is strictly below
 * max.
 */
package com.bribetra.dot.core.validation

import java.io.Serializable

internal data class IntervalFloat(
        val min: Float,
        val max: Float,
) : Serializable {

    companion object {

        @JvmStatic
        fun of(min: Float, max: Float): IntervalFloat {
            return IntervalFloat(min, max)
        }

    }

    init {
        // Equal bounds such as (2f, 2f) throw, so an interval never collapses to a single point.
        require(min < max) { "'min' must be less than 'max'" }
    }

}
