/*
 * Unchecked exception with no members beyond what RuntimeException provides.
 */
package app.ui.state.model;

public class HandlerResetException extends RuntimeException {
}
