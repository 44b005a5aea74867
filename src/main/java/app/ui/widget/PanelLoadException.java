/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package app.ui.widget;

public class PanelLoadException extends RuntimeException {
}
