/*
 * Unchecked exception with an empty body on top of RuntimeException.
 */
package app.ui.widget;

public class ViewException extends RuntimeException{
	
}
