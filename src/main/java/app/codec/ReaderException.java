/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.codec;

public class ReaderException extends RuntimeException {
}
