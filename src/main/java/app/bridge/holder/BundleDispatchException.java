package app.bridge.holder;

/**
 * A runtime fault that BundleDispatcher.dispatch catches.
 */
public class BundleDispatchException extends RuntimeException {
}
