/*
 * Unchecked exception type of the widget package, without any members.
 */
package app.ui.widget;

public class ScriptException extends RuntimeException
{
}
