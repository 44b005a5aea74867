/*
 * Empty RuntimeException subclass; the implicit no-argument constructor sets no message.
 */
package app.bridge3;

public class SecureException extends RuntimeException {
}
