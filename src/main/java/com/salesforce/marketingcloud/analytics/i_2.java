package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

/**
 * An ET analytics handler under its short name: it takes the calls that it records (the app's time in the
 * foreground, regions entered and left, notifications received and opened, inbox messages opened) and lets the
 * others pass.
 */
public abstract class i_2 {

  /** The app went to the background at the time given. */
  public void a(long timestamp) {
  }

  /** The app came to the foreground at the time given. */
  public void b(long timestamp) {
  }

  public void c(long timestamp) {
  }

  public void a(Region region) {
  }

  public void b(Region region) {
  }

  public void a(NotificationMessage message) {
  }

  public void b(NotificationMessage message) {
  }

  public void a(NotificationMessage message, boolean wasAppOpen) {
  }

  public void a(InboxMessage message) {
  }

  public void trackInboxOpenEvent(InboxMessage message) {
  }

  public void a(boolean force) {
  }
}
