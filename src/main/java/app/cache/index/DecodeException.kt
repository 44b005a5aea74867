/*
 * Exception subclass that carries only a message string, with no cause.
 */
package app.cache.index

class DecodeException(message: String) : Exception(message)
