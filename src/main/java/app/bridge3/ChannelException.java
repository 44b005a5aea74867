/*
 * Unchecked exception that MessageHandler catches and ignores around every listener access.
 */
package app.bridge3;

public class ChannelException extends RuntimeException {
}
