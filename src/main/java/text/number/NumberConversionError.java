/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package text.number;

public class NumberConversionError extends RuntimeException {
}
