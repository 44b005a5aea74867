package app.bridge.holder;

/**
 * A runtime fault that ActionDispatcher.dispatch catches.
 */
public class ActionDispatchException extends RuntimeException {
}
