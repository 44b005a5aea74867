/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.api.ssl;

public class SslException extends RuntimeException {
}
