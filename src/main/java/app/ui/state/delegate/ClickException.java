/*
 * Unchecked exception that CheckableViewDelegate catches, keeping its state or blocking the
 * action.
 */
package app.ui.state.delegate;

public class ClickException extends RuntimeException {
}
