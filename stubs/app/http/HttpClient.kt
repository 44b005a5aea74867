/*
 * Stand-in for app.http.HttpClient, OkHttp's OkHttpClient under the name that the app was built
 * with (OkHttp is served: com.squareup.okhttp3:okhttp). It hands each call on to OkHttp.
 */
package app.http

import okhttp3.Call
import okhttp3.OkHttpClient

class HttpClient private constructor(private val client: OkHttpClient) {

    /** The response cache, or null. */
    val cache: EncodingException?
        get() = client.cache

    fun newCall(request: HttpRequest): Call = client.newCall(request.request)

    class Builder {
        private val builder = OkHttpClient.Builder()

        fun cache(cache: EncodingException?): Builder = apply { builder.cache(cache) }

        fun build(): HttpClient = HttpClient(builder.build())
    }
}
