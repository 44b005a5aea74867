/*
 * Holds an event name, its string parameters and an optional Bundle as a data value whose toString
 * puts StringHelper-decoded labels before each field and ends with ')'.
 */
package app.bridge.listener

import android.os.Bundle
import app.codec.NumberDecoder
import app.strings.StringHelper
import app.text.StringDecoder

data class BundleEvent(val name: String, val params: Map<String, String>, val bundle: Bundle?) {

    // Labels are decoded at runtime; the seed check always picks the first literal.
    override fun toString(): String {
        // A BundleEventException raised while building makes toString return an empty string
        // instead of propagating.
        return try {
            val builder = StringBuilder()
            // For a non-zero seed such as 7, 28 % 7 is 0, so the literal before else is decoded.
            val seed1 = StringHelper.seed()
            builder.append(
                StringHelper.decode(
                    if (seed1 * 4 % seed1 == 0) "" else StringHelper.decode("", 117), 3
                )
            ).append(name)
            // This test is inverted: for seed 5, 15 % 5 is 0, so the literal after else is
            // decoded.
            val seed2 = StringHelper.seed()
            builder.append(
                StringHelper.decode(
                    if (seed2 * 3 % seed2 != 0) NumberDecoder.decode("", 41) else "", 2
                )
            ).append(params)
            val seed3 = StringHelper.seed()
            // The bundle may be null, and StringBuilder then appends the text null before the
            // closing ')'.
            builder.append(
                StringHelper.decode(
                    if (seed3 * 4 % seed3 != 0) StringDecoder.decode("", 56, 37) else "", 5
                )
            ).append(bundle).append(')').toString()
        } catch (ignored: BundleEventException) {
            ""
        }
    }
}
