/*
 * Stand-in for app.http.HttpRequest, OkHttp's Request under the name that the app was built with
 * (OkHttp is served): it holds the OkHttp request that its Builder makes.
 */
package app.http

import okhttp3.HttpUrl
import okhttp3.Request

class HttpRequest private constructor(val request: Request) {

    val url: HttpUrl
        get() = request.url

    class Builder {
        private val builder = Request.Builder()

        fun method(method: EditResult): Builder = apply { builder.method(method.verb, null) }

        fun url(url: String): Builder = apply { builder.url(url) }

        fun build(): HttpRequest = HttpRequest(builder.build())
    }
}
