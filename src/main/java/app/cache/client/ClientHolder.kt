/*
 * Lazily builds one HttpClient backed by a 50 MiB cache in a subdirectory of the app's cache
 * directory, and returns that same instance on every later call.
 */
package app.cache.client

import android.content.Context
import app.http.EncodingException
import app.http.HttpClient
import app.strings.tables.StringDecoder
import app.strings.tables.StringTableJ
import java.io.File

object ClientHolder {

    private var client: HttpClient? = null

    fun getClient(context: Context): HttpClient {
        if (client == null) {
            // The seed only feeds the decoder's guard; the directory name is decoded at runtime
            val seed = StringTableJ.seed()
            val cacheDir = File(
                context.cacheDir,
                StringTableJ.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 78, 34), 2, 107)
            )
            client = HttpClient.Builder()
                .cache(
                    EncodingException(
                        cacheDir,
                        50L * 1024 * 1024
                    )
                )
                .build()
        }
        // Not null here, because the branch above assigns it whenever it was null.
        return client!!
    }
}
