/*
 * Holds a Yoga unit together with a float amount as one value, compared and hashed on both fields.
 * Its text form is the unit and the amount between two decoded labels, closed by ')'.
 */
package app.guard.beta

import cipher.KeyDecoder
import com.facebook.yoga.YogaUnit
import strings.MessageDecoder
import text.CharDecoder

class StyleValue(val unit: YogaUnit, val value: Float) {
    override fun equals(other: Any?): Boolean {
        try {
            if (this === other) return true
            if (other !is StyleValue) return false

            if (unit != other.unit) return false
            // The explicit equals call compares the floats as boxed values, so NaN matches NaN
            // while 0.0 and -0.0 differ; the hashCode below agrees with this.
            if (!value.equals(other.value)) return false

            return true
        } catch (e: KappaGuardException) {
            return false
        }
    }

    override fun hashCode(): Int {
        try {
            var result = unit.hashCode()
            // The usual 31-multiplier combination of the two field hashes, so equal values always
            // hash alike.
            result = 31 * result + value.hashCode()
            return result
        } catch (e: KappaGuardException) {
            return 0
        }
    }

    override fun toString(): String {
        try {
            val firstSeed = MessageDecoder.seed()
            // The text is built as decoded prefix, unit, decoded separator, value, then a closing
            // parenthesis.
            val builder = StringBuilder().append(
                MessageDecoder.decode(52, 2, if (firstSeed * 5 % firstSeed == 0) "" else CharDecoder.decode("", 108))
            ).append(unit)
            val secondSeed = MessageDecoder.seed()
            return builder.append(
                MessageDecoder.decode(35, 5, if (secondSeed * 2 % secondSeed == 0) "" else KeyDecoder.decode(107, ""))
            ).append(value).append(')').toString()
        } catch (e: KappaGuardException) {
            return nullValue()
        }
    }

    // toString is non-null in Kotlin; the unchecked cast lets the guard path still yield null
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullValue(): T = null as T
}
