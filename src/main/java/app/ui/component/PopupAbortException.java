/*
 * Unchecked exception type that carries no fields or message of its own.
 */
package app.ui.component;

public class PopupAbortException extends RuntimeException {
}
