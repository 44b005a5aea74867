/*
 * Records, for each request URL, a deadline after which that URL counts as stale. put stores the
 * current wall-clock time plus the configured TTL, and isExpired compares the current time against
 * that stored deadline. Entries are keyed by the URL string, so a later put for the same URL
 * replaces the earlier deadline. The companion holds one shared instance with a ten-minute TTL.
 */
package app.cache.expiry

import app.http.HttpRequest
import app.strings.tables.StringDecoder
import app.strings.tables.StringTableJ
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ExpiryCache(
    private val ttlAmount: Long,
    private val ttlUnit: TimeUnit
) {
    private val entries = HashMap<String, Entry>()

    companion object {

        private val DEFAULT = ExpiryCache(10, TimeUnit.MINUTES)
        fun getDefault(): ExpiryCache {
            return DEFAULT
        }
    }

    fun put(request: HttpRequest) {
        val ttlMillis = ttlUnit.toMillis(ttlAmount)
        // With the default of 10 minutes, ttlMillis is 600,000, so a put at time T expires once
        // now() exceeds T + 600,000.
        val expiresAt = now() + ttlMillis
        entries[request.url.toString()] = Entry(request.url.toString(), expiresAt)
    }

    fun isExpired(request: HttpRequest): Boolean {
        // A URL that was never put counts as expired.
        val entry = entries[request.url.toString()] ?: return true
        // The comparison is strictly greater, so at exactly expiresAt the entry still counts as
        // fresh.
        return now() > entry.expiresAt
    }

    private fun now(): Long {
        return Calendar.getInstance().timeInMillis
    }

    class Entry(val key: String, val expiresAt: Long) {

        override fun toString(): String {
            val prefixSeed = StringDecoder.seed()
            val prefix = StringDecoder.decode(if (prefixSeed * 4 % prefixSeed != 0) StringTableJ.decode("", 10, 27) else "", 94, 3)
            val separatorSeed = StringDecoder.seed()
            return prefix + key +
                StringDecoder.decode(if (separatorSeed * 4 % separatorSeed != 0) StringTableJ.decode("", 6, 86) else "", 59, 1) +
                expiresAt + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            if (key != other.key) return false
            if (expiresAt != other.expiresAt) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + expiresAt.hashCode()
            return result
        }
    }
}
