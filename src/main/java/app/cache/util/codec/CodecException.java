/*
 * Runtime exception carrying no message, cause or additional fields.
 */
package app.cache.util.codec;

public class CodecException extends RuntimeException {}
