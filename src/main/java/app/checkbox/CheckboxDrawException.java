/*
 * Unchecked exception caught around CheckboxView's layout and drawing calls.
 */
package app.checkbox;

public class CheckboxDrawException extends RuntimeException {
}
