package app.bridge.api.providers;

/**
 * Takes the tracking events that a script sends.
 */
public interface TrackingProvider {
    void register(String category, String action, String label, String value, String metadata);

    void track(String eventName);
}
