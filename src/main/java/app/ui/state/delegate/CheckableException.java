/*
 * Unchecked exception with no members beyond what RuntimeException provides.
 */
package app.ui.state.delegate;

public class CheckableException extends RuntimeException {
}
