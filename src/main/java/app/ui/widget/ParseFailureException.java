/*
 * Unchecked exception with no members of its own; the layout setters swallow it.
 */
package app.ui.widget;

public class ParseFailureException extends RuntimeException {
}
