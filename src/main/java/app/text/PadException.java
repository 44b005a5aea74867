/*
 * Unchecked exception that IntParser.padRight catches, turning it into a null result.
 */
package app.text;

public class PadException extends RuntimeException {
}
