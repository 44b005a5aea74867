/*
 * Holds an enabled flag, a header map and an optional Bundle as an immutable value with
 * hand-written text, hash and equality. toString appends the three fields in declaration order,
 * each after text from NumberDecoder.decode, and closes with ')'. hashCode and equals read the
 * same three fields in the same order, so two instances that compare equal also hash equal. Each
 * override catches ListenerException and returns a fixed fallback instead of letting it propagate.
 */
package app.api.events

import android.os.Bundle

import app.codec.NumberDecoder

import app.codec.TextDecoder

class RequestOptions @JvmOverloads constructor(
    val enabled: Boolean,
    val headers: Map<String, String>,
    val extras: Bundle?
) {
    /**
     * Starts with a decoded prefix, then appends enabled, headers and extras, each after its own
     * decoded separator. The input handed to NumberDecoder.decode is picked by a divisibility
     * check on NumberDecoder.seed().
     */
    override fun toString(): String {
        try {
            return StringBuilder()
                .append(NumberDecoder.seed().let {
                    NumberDecoder.decode(
                        if (it * 4 % it != 0) {
                            NumberDecoder.decode("", 106)
                        } else {
                            ""
                        }, 5)
                }).append(enabled).append(NumberDecoder.seed().let {
                    NumberDecoder.decode(
                        if (it * 4 % it != 0) {
                            TextDecoder.decode("", 45, 67)
                        } else {
                            ""
                        }, 2)
                }).append(headers).append(NumberDecoder.seed().let {
                    NumberDecoder.decode(
                        if (it * 2 % it != 0) {
                            NumberDecoder.decode("", 53)
                        } else {
                            ""
                        }, 5)
                }).append(extras).append(')').toString()
        } catch (e: ListenerException) {
            // On ListenerException this returns the four-letter text "null", not a null reference.
            return "null"
        }
    }

    override fun hashCode(): Int {
        return try {
            // Combines with multiplier 31: enabled counts as 1 or 0, and a null extras adds 0. For
            // example enabled=true, empty headers (hash 0) and null extras give 31*(31*1+0)+0 =
            // 961.
            31 * (31 * (if (enabled) 1 else 0) + headers.hashCode()) + (extras?.hashCode() ?: 0)
        } catch (e: ListenerException) {
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        return try {
            if (this === other) return true

            if (other !is RequestOptions) return false

            if (enabled != other.enabled) return false
            if (headers != other.headers) return false
            // headers are compared by map content. extras uses the Bundle's own equals, and two
            // nulls count as equal.
            if (extras != other.extras) return false

            true
        } catch (e: ListenerException) {
            false
        }
    }
}
