/*
 * Unchecked exception type with no fields and only the default constructor.
 */
package app.ui.widget;

public class DrawException extends RuntimeException
{
}
