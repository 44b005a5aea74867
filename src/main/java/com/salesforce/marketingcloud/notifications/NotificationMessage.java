package com.salesforce.marketingcloud.notifications;

import com.salesforce.marketingcloud.messages.Region;

import java.util.Collections;
import java.util.Map;

/** A push message as the SDK shows it: its id, request id, title, alert text and link, from the push's data. */
public final class NotificationMessage {

  public static final String ID = "id";
  public static final String REQUEST_ID = "requestId";
  public static final String TITLE = "title";
  public static final String ALERT = "alert";
  public static final String URL = "url";

  private final Map<String, String> payload;
  private final Region region;

  public NotificationMessage(Map<String, String> payload, Region region) {
    this.payload = payload == null ? Collections.<String, String>emptyMap() : payload;
    this.region = region;
  }

  public String id() {
    return payload.get(ID);
  }

  public String requestId() {
    return payload.get(REQUEST_ID);
  }

  public String title() {
    return payload.get(TITLE);
  }

  public String alert() {
    return payload.get(ALERT);
  }

  public String url() {
    return payload.get(URL);
  }

  /** The region whose entry or exit sent the message (null for a push). */
  public Region region() {
    return region;
  }

  public Map<String, String> payload() {
    return payload;
  }
}
