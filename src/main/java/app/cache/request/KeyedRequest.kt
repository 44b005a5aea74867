/*
 * A request that also carries a non-null string value.
 */
package app.cache.request

class KeyedRequest(
    key: String?,
    namespace: String,
    value: String
): Request(key, namespace) {
    val value = value
}
