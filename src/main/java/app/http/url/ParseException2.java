/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.http.url;

public class ParseException2 extends RuntimeException {
}
