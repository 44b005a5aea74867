/*
 * Unchecked exception class in this package, declared with no body.
 */
package app.ui.widget;

public class StyleException extends RuntimeException 
{
}
