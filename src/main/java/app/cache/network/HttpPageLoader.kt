/*
 * Fetches a URL with the shared client and turns the outcome into a PageLoader.Result. On success
 * the result holds the whole response body. On failure it holds either a LoadException or the
 * IOException thrown by the call. A successful result also carries a path built from the client's
 * cache directory and the cache key of the response's request URL, or an empty string when the
 * client has no cache. Instances come from a lazily created companion singleton.
 */
package app.cache.network

import android.content.Context
import app.cache.client.ClientHolder
import app.cache.network.PageLoader.LoadException
import app.cache.network.PageLoader.Result
import app.http.EditResult
import app.http.EncodingException
import app.http.FunctionDecodeException
import app.http.HttpClient
import app.http.HttpRequest
import app.strings.tables.StringTableJ
import app.strings.tables.StringTableM
import java.io.IOException

class HttpPageLoader(
    context: Context,
    private val client: HttpClient = ClientHolder.getClient(context)
) : PageLoader {

    /**
     * The pageNumber argument is passed straight to url(), so it must be a full URL string.
     */
    override fun load(pageNumber: String): Result {
        val request = HttpRequest.Builder()
            .method(EditResult.DEFAULT)
            .url(pageNumber)
            .build()
        return try {
            val response = client.newCall(request).execute()
            var bytes: ByteArray? = null
            // A non-success status or a missing body leaves bytes null, which produces
            // Failure(LoadException).
            if (response.isSuccessful && response.body != null) {
                bytes = response.body?.bytes()
                response.body?.close()
            }
            if (bytes != null) {
                Result.Success(bytes, response.request.url.buildCacheFilePath(client.cache))
            } else {
                Result.Failure(LoadException())
            }
        } catch (ioe: IOException) {
            Result.Failure(ioe)
        }
    }

    fun FunctionDecodeException.buildCacheFilePath(cache: EncodingException?): String {
        val path = EncodingException.key(this)
        return if (cache != null) {
            val prefix = "${cache.directory.absolutePath}/$path"
            val seed = StringTableM.seed()
            prefix + StringTableM.decode(105, 3, if (seed * 2 % seed != 0) StringTableJ.decode("", 84, 50) else "")
        } else ""
    }

    companion object {

        private var INSTANCE: HttpPageLoader? = null

        fun getInstance(context: Context): HttpPageLoader {
            if (INSTANCE == null) {
                INSTANCE = HttpPageLoader(context)
            }
            return INSTANCE!!
        }

        fun create(context: Context): HttpPageLoader = getInstance(context)
    }
}
