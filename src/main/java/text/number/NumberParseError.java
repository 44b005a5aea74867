/*
 * Unchecked exception type declaring no members beyond what RuntimeException provides.
 */
package text.number;

public class NumberParseError extends RuntimeException {
}
