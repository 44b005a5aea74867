package app.http.url

import java.net.MalformedURLException
import java.net.URL

/**
 * Builds a page's address: the base address, then each non-empty segment in the order given, then the page's
 * key, joined by '/'. An address that is not a URL is a MalformedURLException.
 */
class HttpUrlBuilder(private val base: String) {
    private val segments = mutableListOf<String>()

    fun withScheme(segment: String) = add(segment)
    fun withPort(segment: String) = add(segment)
    fun withPath(segment: String) = add(segment)
    fun withUserInfo(segment: String) = add(segment)
    fun withHost(segment: String) = add(segment)

    private fun add(segment: String): HttpUrlBuilder = apply {
        if (segment.isNotEmpty()) segments.add(segment.trim('/'))
    }

    @Throws(MalformedURLException::class)
    fun build(): String {
        val address = (listOf(base.trimEnd('/')) + segments).joinToString("/")
        return URL(address).toString()
    }
}
