/*
 * Unchecked exception with only the implicit no-argument constructor, carrying no message.
 */
package app.ui.state.delegate;

public class TouchException extends RuntimeException {
}
