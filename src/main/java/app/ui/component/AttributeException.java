/*
 * Unchecked exception whose only constructor takes no message or cause.
 */
package app.ui.component;

public class AttributeException extends RuntimeException {
	public AttributeException() {
		super();
	}

}
