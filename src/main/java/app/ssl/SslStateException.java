/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package app.ssl;

public class SslStateException extends RuntimeException {
}
