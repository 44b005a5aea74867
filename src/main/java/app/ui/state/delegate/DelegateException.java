/*
 * Unchecked exception that CheckableDelegate catches, keeping its state or reporting the action
 * unhandled.
 */
package app.ui.state.delegate;

public class DelegateException extends RuntimeException {
}
