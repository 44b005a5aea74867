package app.bridge.listener;

/**
 * Told of each event that BundleDispatcher hands on as a failure.
 */
public interface FailureCallback {
    void onFailure(BundleEvent event);
}
