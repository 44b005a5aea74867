/*
 * Sealed base of requests: a namespace and an optional key.
 */
package app.cache.request

sealed class Request(key: String?, namespace: String) {
    val namespace = namespace
    val key = key
}
