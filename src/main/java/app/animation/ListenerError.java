/*
 * Defines a plain unchecked exception with no message, cause or extra state.
 */
package app.animation;

public class ListenerError extends RuntimeException {
	public ListenerError() {
		super();
	}
}
