/*
 * Holds a single string value that ResultMapper later checks for emptiness.
 */
package app.cache.core.push.message.payload

data class Identifier(val value: String)
