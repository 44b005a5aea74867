package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.decoders.ByteDecoder;
import app.tables.StringScrambler;
import app.tables.StringShuffler;
import app.tables.StringTable;

/**
 * Forwards measurement events with an allowed name to the event sink of the {@link
 * ListenerRegistry}, together with their timestamp and parameters.
 */
public final class ConditionalEventForwarder implements AppMeasurementSdk.OnEventListener {

  public final ListenerRegistry owner;

  /** Creates a new instance of {@link ConditionalEventForwarder} */
  public ConditionalEventForwarder(ListenerRegistry owner) {
    this.owner = owner;
  }

  @Override
  public void onEvent(
          String source,
          String sourceB,
          Bundle sourceC,
          long timestamp) {
    // Events without an origin are ignored.
    if (source == null) {
      return;
    }
    try {
      // Skip events from the excluded origin.
      int key = ByteDecoder.key();
      if (source.equals(
              ByteDecoder.decode(key * 4 % key != 0 ? StringScrambler.decode("", 93, 25) : "", 3, 17))) {
        return;
      }

      if (!AnalyticsFilters.isAllowedEventName(sourceB)) {
        return;
      }

      Bundle payload = new Bundle();
      key = ByteDecoder.key();
      payload.putString(
              ByteDecoder.decode(key * 2 % key != 0 ? StringScrambler.decode("", 21, 100) : "", 3, 124),
              sourceB);
      key = ByteDecoder.key();
      payload.putLong(
              ByteDecoder.decode(key * 3 % key == 0 ? "" : StringShuffler.decode(82, 80, ""), 5, 49),
              timestamp);
      key = ByteDecoder.key();
      payload.putBundle(
              ByteDecoder.decode(key * 4 % key == 0 ? "" : StringTable.decode(110, 93, ""), 5, 13),
              sourceC);
      ListenerRegistry.getEventSink(owner).onEventReceived(3, payload);
    } catch (ForwardException ex) {
      {}
    }
  }
}
