/*
 * Unchecked exception type with an empty body and only the default constructor.
 */
package app.bridge3;

public class SessionException extends RuntimeException {
}
