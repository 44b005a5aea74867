/*
 * Unchecked exception; only the default constructor exists, so no message is set.
 */
package app.ui.state.model;

public class HandlerSaveException extends RuntimeException {
}
