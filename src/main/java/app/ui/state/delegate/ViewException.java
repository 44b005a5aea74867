/*
 * Unchecked exception; only the default constructor exists, so no message is set.
 */
package app.ui.state.delegate;

public class ViewException extends RuntimeException {
}
