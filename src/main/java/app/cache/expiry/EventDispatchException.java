/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.cache.expiry;

public class EventDispatchException extends RuntimeException {
}
