package analytics.events;

import android.os.Bundle;

/**
 * Receives the measurement events that analytics.bridge forwards: an id of the forwarder (2 for
 * AnalyticsBridge, 3 for ListenerRegistry) and the event's parameters.
 */
public interface AnalyticsEventListener {
    void onEventReceived(int id, Bundle payload);
}
