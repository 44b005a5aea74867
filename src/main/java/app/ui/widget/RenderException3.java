/*
 * Unchecked exception type of the widget package, with no members.
 */
package app.ui.widget;

public class RenderException3 extends RuntimeException
{

}
