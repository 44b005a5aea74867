/*
 * Unchecked exception type with no fields, message or constructors of its own.
 */
package app.image.cache;

public class StringDecoderA extends RuntimeException {
}
