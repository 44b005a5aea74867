package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.decoders.ByteDecoder;
import app.tables.StringDecoder;

/**
 * Forwards measurement events whose names the {@link AnalyticsBridge} tracks to the bridge's
 * event sink.
 */
public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
  public final AnalyticsBridge owner;

  /** Creates a new instance of {@link EventForwarder} */
  public EventForwarder(AnalyticsBridge owner) {

    this.owner = owner;
  }

  @Override
  public void onEvent(
          String struct,
          String sourceB,
          Bundle sourceC,
          long timestamp) {
    try {
      // Only forward events that the bridge tracks.
      if (!owner.forwardedEvents.contains(sourceB)) {
        return;
      }

      Bundle payload = new Bundle();
      int key = ByteDecoder.key();
      payload.putString(
              ByteDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 50, 91), 2, 108),
              AnalyticsFilters.sanitizeOrigin(sourceB));
      AnalyticsBridge.getEventSink(owner).onEventReceived(2, payload);
    } catch (ListenerException ex) {
      {}
    }
  }
}
