/*
 * Unchecked exception type declaring no members, so it carries no message.
 */
package app.core;

public class BufferException extends RuntimeException {
}
