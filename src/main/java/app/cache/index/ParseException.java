/*
 * An unchecked exception with nothing of its own: no fields, no message.
 */
package app.cache.index;

public class ParseException extends RuntimeException {}
