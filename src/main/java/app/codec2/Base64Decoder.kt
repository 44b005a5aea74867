/*
 * Decodes Base64 text into bytes or a UTF-8 string. decodeToString relies on decodeToBytes and
 * turns any failure into an empty string, so callers never get null or an exception from it.
 */
package app.codec2

import android.os.Build

class Base64Decoder {

    fun decodeToString(encoded: String): String {
        var result: String? = ""
        try {
            val bytes = decodeToBytes(encoded)
            result = String(bytes!!, Charsets.UTF_8)
        } catch (e: Exception) {
            // Undecodable input leaves the empty string
        }
        return result!!
    }

    fun decodeToBytes(input: String): ByteArray? {
        return try {
            // java.util.Base64 exists only from API 26 (O), so older devices fall back to the
            // Android decoder with DEFAULT flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                java.util.Base64.getDecoder().decode(input)
            } else {
                android.util.Base64.decode(input, android.util.Base64.DEFAULT)
            }
        } catch (err: DecodeException) {
            null
        }
    }
}
