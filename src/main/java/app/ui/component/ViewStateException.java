/*
 * Unchecked exception whose only constructor takes no message or cause.
 */
package app.ui.component;

public class ViewStateException extends RuntimeException {
	public ViewStateException() {
		super();
	}

}
