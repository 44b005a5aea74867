/*
 * Unchecked exception that CheckedValueCache's methods catch, swallowing it or returning null.
 */
package app.session;

public class CacheException extends RuntimeException {
}
