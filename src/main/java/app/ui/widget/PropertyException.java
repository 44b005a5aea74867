/*
 * Unchecked exception that RoundedProgressBar's setters catch and ignore.
 */
package app.ui.widget;

public class PropertyException extends RuntimeException 
{
}
