/*
 * Unchecked exception whose only constructor takes no message or cause.
 */
package app.ui.component;

public class LayoutException extends RuntimeException {
	public LayoutException() {
		super();
	}
}
