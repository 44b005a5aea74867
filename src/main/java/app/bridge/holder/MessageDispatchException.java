package app.bridge.holder;

/**
 * A runtime fault that MessageDispatcher.dispatch catches.
 */
public class MessageDispatchException extends RuntimeException {
}
