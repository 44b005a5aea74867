package app.bridge.listener;

/**
 * Told of each event that ActionDispatcher hands on as a success.
 */
public interface SuccessCallback {
    void onSuccess(BundleEvent event);
}
