package app.bridge.listener;

/**
 * A runtime fault that BundleEvent.toString catches.
 */
public class BundleEventException extends RuntimeException {
}
