/*
 * Unchecked exception class in the widget package, holding no fields.
 */
package app.ui.widget;

public class LayoutException3 extends RuntimeException 
{
}
