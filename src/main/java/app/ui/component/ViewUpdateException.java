/*
 * Unchecked exception that ActionClickListener.setParser catches and discards around its field
 * assignment.
 */
package app.ui.component;

public class ViewUpdateException extends RuntimeException {
}
