/*
 * Unchecked exception with no members beyond what RuntimeException provides.
 */
package app.ui.state;

public class ParseException2 extends RuntimeException {
}
