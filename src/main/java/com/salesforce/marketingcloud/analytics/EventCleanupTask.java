/*
 * A named task that, when run, deletes the given event ids from the event store.
 */
package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.internal.NamedRunnable;
import com.salesforce.marketingcloud.storage.EventStorage;

/** Deletes the events that an upload delivered. */
public final class EventCleanupTask extends NamedRunnable {

  private final EventStorage storage;
  private final String[] ids;

  public EventCleanupTask(EventStorage storage, String[] ids) {
    super("event_cleanup");
    this.storage = storage;
    // The caller's array is stored as given, not copied.
    this.ids = ids;
  }

  @Override public void execute() {
    storage.deleteEvents(ids);
  }
}
