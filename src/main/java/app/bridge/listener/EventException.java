package app.bridge.listener;

/**
 * A runtime fault that EventListener.Event.toString catches.
 */
public class EventException extends RuntimeException {
}
