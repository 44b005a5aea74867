/*
 * Unchecked exception; callers need not declare it, and it carries no message.
 */
package app.ui.state.model;

public class HandlerStopException extends RuntimeException {
}
