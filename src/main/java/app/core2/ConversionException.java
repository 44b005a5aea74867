/*
 * Unchecked exception that ValueConverter catches, returning null instead of a result.
 */
package app.core2;

public class ConversionException extends RuntimeException {
}
