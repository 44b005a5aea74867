/*
 * Bare unchecked exception; it carries only what RuntimeException itself supplies.
 */
package app.bridge3;

public class FlowException extends RuntimeException {
}
