/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.parse;

public class InputFormatException extends RuntimeException {
}
