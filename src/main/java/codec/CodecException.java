/*
 * Unchecked exception with no fields; KeyTable catches it around its decoding steps.
 */
package codec;

public class CodecException extends RuntimeException {
}
