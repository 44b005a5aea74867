/*
 * Unchecked exception that CachingStore's methods catch, returning null or doing nothing.
 */
package app.session;

public class StoreException extends RuntimeException {
}
