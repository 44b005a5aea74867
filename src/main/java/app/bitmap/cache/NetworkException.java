/*
 * Unchecked exception that NetworkUtils catches while checking connectivity.
 */
package app.bitmap.cache;

public class NetworkException extends RuntimeException {
}
