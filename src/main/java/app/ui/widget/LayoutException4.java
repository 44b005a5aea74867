/*
 * Unchecked exception type that declares no fields and no constructors.
 */
package app.ui.widget;

public class LayoutException4 extends RuntimeException
{
}
