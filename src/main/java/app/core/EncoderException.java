package app.core;

/**
 * Unchecked and adds no message, fields or constructors of its own.
 */
public class EncoderException extends RuntimeException {
}
