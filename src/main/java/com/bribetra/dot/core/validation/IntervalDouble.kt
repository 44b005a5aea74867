/*
 * Holds a Serializable Double range whose construction fails unless min is strictly below max.
 */
package com.bribetra.dot.core.validation

import java.io.Serializable

data class IntervalDouble(val min: Double, val max: Double) : Serializable {

    companion object {

        @JvmStatic
        fun of(min: Double, max: Double): IntervalDouble {
            return IntervalDouble(min, max)
        }

    }

    init {
        // Equal bounds such as (1.0, 1.0) throw, so an interval never collapses to a single point.
        require(min < max) { "'min' must be less than 'max'" }
    }

}
