package analytics.bridge;

import analytics.events.AnalyticsEventListener;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers an {@link EventForwarder} with the measurement SDK and holds the event names that it
 * forwards to the event sink.
 */
public final class AnalyticsBridge {
  public final AppMeasurementSdk amp;

  public final EventForwarder eventForwarder;

  public final AnalyticsEventListener eventSink;

  public final Set<String> forwardedEvents;

  public AnalyticsBridge(AppMeasurementSdk amp,
                         AnalyticsEventListener eventSink) {
    this.eventSink = eventSink;
    this.amp = amp;
    this.eventForwarder = new EventForwarder(this);
    this.amp.registerOnMeasurementEventListener(this.eventForwarder);

    this.forwardedEvents = new HashSet<>();
  }

  public static AnalyticsEventListener getEventSink(AnalyticsBridge bridge) {
    return bridge.eventSink;
  }
}
