/*
 * Unchecked exception declared with no fields, constructors or methods of its own.
 */
package app.bridge3;

public class AuthException extends RuntimeException {
}
