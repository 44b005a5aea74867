/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package app.ssl;

public class SslException extends RuntimeException {
}
