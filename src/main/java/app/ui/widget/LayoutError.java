/*
 * An unchecked exception that adds no fields, message or behavior.
 */
package app.ui.widget;

public class LayoutError extends RuntimeException {
}
