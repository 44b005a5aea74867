/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package app.session;

public class ValueException extends RuntimeException {
}
