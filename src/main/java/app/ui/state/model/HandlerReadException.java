/*
 * Unchecked exception with only the implicit no-argument constructor, carrying no message.
 */
package app.ui.state.model;

public class HandlerReadException extends RuntimeException {
}
