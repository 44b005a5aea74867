/*
 * Unchecked exception type in this package, declared with an empty body.
 */
package app.ui.widget;

public class ParseException2 extends RuntimeException
{

}
