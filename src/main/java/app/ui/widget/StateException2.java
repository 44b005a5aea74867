/*
 * Unchecked exception type with no message, fields or constructors of its own.
 */
package app.ui.widget;

public class StateException2 extends RuntimeException
{
}
