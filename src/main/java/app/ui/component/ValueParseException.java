/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.ui.component;

public class ValueParseException extends RuntimeException {
}
