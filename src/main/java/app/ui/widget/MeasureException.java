/*
 * Unchecked exception with only the default constructor and no state.
 */
package app.ui.widget;

public class MeasureException extends RuntimeException
{
}
