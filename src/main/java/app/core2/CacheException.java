/*
 * Unchecked exception type carrying no message, cause or extra state.
 */
package app.core2;

public class CacheException extends RuntimeException {
}
