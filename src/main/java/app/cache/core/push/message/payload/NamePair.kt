/*
 * Holds two strings, passed to PageLoader's success callback.
 */
package app.cache.core.push.message.payload

data class NamePair(val first: String, val second: String)
