/*
 * Unchecked exception type of the widget package, carrying no extra state.
 */
package app.ui.widget;

public class EventException extends RuntimeException
{

}
