/*
 * Unchecked exception that ConditionalEventForwarder.onEvent catches, dropping the event.
 */
package analytics.bridge;

public class ForwardException extends RuntimeException {}
