/*
 * Defines the contract for writing and reading screen brightness through a Context, with a value
 * wrapper compared by its integer and a checked exception wrapping failures.
 */
package app.brightness.settings

import android.content.Context
import strings.StringTableJ
import strings.StringTableM

/**
 * Controller for managing screen brightness.
 */
interface BrightnessController {

    /**
     * Represents the brightness value.
     */
    class BrightnessValue(val value: Int) {

        /**
         * Equality rests only on value, and hashCode returns it, so equal wrappers hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is BrightnessValue && value == other.value
        }

        override fun hashCode(): Int = value

        override fun toString(): String {
            // The prefix text is decoded at runtime.
            val seed = StringTableM.seed()
            return StringTableM.decode(
                55, 3,
                if (seed * 4 % seed != 0) StringTableJ.decode("", 16, 32) else ""
            ) + value + ")"
        }
    }

    fun setBrightness(context: Context, value: Int)

    /**
     * Callers must handle BrightnessException when reading fails.
     */
    @Throws(BrightnessException::class)
    fun readBrightness(context: Context): BrightnessValue

    /**
     * Wraps brightness-related exceptions.
     */
    class BrightnessException(cause: Exception) : Exception(cause)
}
