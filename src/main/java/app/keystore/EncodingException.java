/*
 * Unchecked exception with no members of its own; BinaryCodec methods catch it.
 */
package app.keystore;

public class EncodingException extends RuntimeException {
}
