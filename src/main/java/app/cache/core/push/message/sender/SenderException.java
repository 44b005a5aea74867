/*
 * Unchecked exception type with only the implicit default constructor.
 */
package app.cache.core.push.message.sender;

public class SenderException extends RuntimeException {}
