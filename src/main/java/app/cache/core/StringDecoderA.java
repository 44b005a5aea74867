/*
 * An unchecked exception with no fields, and only the default no-argument constructor.
 */
package app.cache.core;

public class StringDecoderA extends RuntimeException {
}
