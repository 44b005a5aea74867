/*
 * Declares WidgetException, an unchecked exception with no added fields.
 */
package app.ui.widget;

public class WidgetException extends RuntimeException
{
}
