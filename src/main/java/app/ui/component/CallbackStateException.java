/*
 * A plain unchecked exception with only the default constructor and no fields.
 */
package app.ui.component;

public class CallbackStateException extends RuntimeException {
}
