package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.internal.NamedRunnable;
import com.salesforce.marketingcloud.storage.EventStorage;
import com.salesforce.marketingcloud.util.Cipher2;

/** Saves an analytics event (an AnalyticsEvent) in the event store: the ET analytics' task, under its short name. */
public final class a extends NamedRunnable {

  private final EventStorage storage;
  private final Cipher2 cipher;
  private final b event;

  public a(EventStorage storage, Cipher2 cipher, b event) {
    super("save_analytic_event");
    this.storage = storage;
    this.cipher = cipher;
    this.event = event;
  }

  @Override public void execute() {
    storage.saveEvent((AnalyticsEvent) event, cipher);
  }
}
