/*
 * Unchecked exception type of the widget package, with no fields or messages.
 */
package app.ui.widget;

public class ConfigException extends RuntimeException
{
	
}
