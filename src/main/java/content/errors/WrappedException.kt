/*
 * Exception that carries another exception as its cause.
 */
package content.errors

class WrappedException(exception: Exception) : Exception(exception)
