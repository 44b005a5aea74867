/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.cache.client;

public class RetryException extends RuntimeException {
}
