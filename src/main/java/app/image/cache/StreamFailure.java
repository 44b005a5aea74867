/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.image.cache;

public class StreamFailure extends RuntimeException {
}
