/*
 * Declares an unchecked exception type that carries no message and no cause.
 */
package app.ui.widget;

@SuppressWarnings("serial")
public class LayoutException5 extends RuntimeException  {
	public LayoutException5() { }
}
