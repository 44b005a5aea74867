/*
 * Unchecked exception caught around each CheckboxWidget forwarding call.
 */
package app.checkbox;

public class WidgetException extends RuntimeException {
}
