/*
 * Declares an unchecked exception with no message or state of its own.
 */
package app.ui.component;

public class CompositeStateException extends RuntimeException {
}
