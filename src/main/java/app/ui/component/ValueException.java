/*
 * Unchecked exception type with no added fields or messages.
 */
package app.ui.component;

public class ValueException extends RuntimeException {
}
