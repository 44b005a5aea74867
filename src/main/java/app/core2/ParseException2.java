/*
 * Unchecked exception; unlike java.text.ParseException it holds no error offset.
 */
package app.core2;

public class ParseException2 extends RuntimeException {
}
