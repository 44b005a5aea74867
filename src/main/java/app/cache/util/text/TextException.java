/*
 * Runtime exception type carrying no message, cause or custom data.
 */
package app.cache.util.text;

public class TextException extends RuntimeException {}
