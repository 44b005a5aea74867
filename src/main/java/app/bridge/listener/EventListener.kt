/*
 * Defines a one-method callback for name, type and parameter events, plus the Event value it
 * receives, whose toString joins the fields behind decoded labels.
 */
package app.bridge.listener

import app.codec.StringDecoderB
import app.strings.StringHelper
import app.text.StringDecoder
import app.text.StringTableM

fun interface EventListener {

    /**
     * As a fun interface, a lambda can stand in for a listener, for example in MessageDispatcher's
     * list.
     */
    fun onEvent(e: Event)

    /**
     * Unlike BundleEvent, params may be null, which toString prints as null.
     */
    data class Event(val name: String, val type: String, val params: Map<String, String>?) {
        // Labels are decoded at runtime; the seed check always picks the first literal.
        override fun toString(): String =
            try {
                // An EventException while building yields an empty string instead of propagating.
                val builder = StringBuilder()
                val seed1 = StringHelper.seed()
                builder.append(
                    StringHelper.decode(
                        if (seed1 * 5 % seed1 == 0) "" else StringDecoder.decode("", 14, 110), 2
                    )
                ).append(name)
                // The check is inverted here: for seed 4, 12 % 4 is 0, so the literal after else
                // is decoded.
                val seed2 = StringHelper.seed()
                builder.append(
                    StringHelper.decode(
                        if (seed2 * 3 % seed2 != 0) StringDecoderB.decode("", 33, 53) else "", 2
                    )
                ).append(type)
                val seed3 = StringHelper.seed()
                // A third label comes before params, and ')' closes the text.
                builder.append(
                    StringHelper.decode(
                        if (seed3 * 3 % seed3 != 0) StringTableM.decode(118, 96, "") else "", 5
                    )
                ).append(params).append(')').toString()
            } catch (ignored: EventException) {
                ""
            }
    }

}
