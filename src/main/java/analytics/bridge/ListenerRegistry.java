package analytics.bridge;

import analytics.events.AnalyticsEventListener;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Registers a {@link ConditionalEventForwarder} with the measurement SDK and holds the event sink
 * that it forwards to.
 */
public final class ListenerRegistry {

  public final AnalyticsEventListener eventSink;

  public final AppMeasurementSdk amp;

  public final ConditionalEventForwarder eventForwarder;

  public ListenerRegistry(AppMeasurementSdk amp,
                          AnalyticsEventListener eventSink) {
    this.eventSink = eventSink;
    this.amp = amp;
    this.eventForwarder = new ConditionalEventForwarder(this);
    this.amp.registerOnMeasurementEventListener(this.eventForwarder);
  }

  public static AnalyticsEventListener getEventSink(ListenerRegistry registry) {
    return registry.eventSink;
  }
}
