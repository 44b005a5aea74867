/*
 * Declares an unchecked exception with no message or state of its own.
 */
package app.ui.widget;

public class InputStateException extends RuntimeException {
}
