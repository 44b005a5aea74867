/*
 * Unchecked exception with no message; ListComponent catches it in its try blocks.
 */
package app.ui.component;

public class ComponentStateException2 extends RuntimeException {
	public ComponentStateException2() {
		super();
	}
}
