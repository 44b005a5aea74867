/*
 * Declares an unchecked exception adding nothing to RuntimeException.
 */
package app.ui.widget;

public class ViewStateException extends RuntimeException{
	
}
