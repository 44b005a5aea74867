package com.salesforce.marketingcloud.internal;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

/** Inbox message helpers under their short name: b is the request that brought the message. */
public final class b {

  private b() {
  }

  public static String b(InboxMessage message) {
    return message.requestId();
  }
}
