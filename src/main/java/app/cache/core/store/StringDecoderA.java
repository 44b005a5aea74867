/*
 * Unchecked, declaring nothing beyond RuntimeException, so it is thrown without any message.
 */
package app.cache.core.store;

public class StringDecoderA extends RuntimeException {
}
