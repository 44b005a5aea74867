/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package gardetec;

public class DecodeException extends RuntimeException {
}
