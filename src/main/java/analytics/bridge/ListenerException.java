/*
 * Unchecked exception that EventForwarder.onEvent catches, dropping the event.
 */
package analytics.bridge;

public class ListenerException extends RuntimeException {}
