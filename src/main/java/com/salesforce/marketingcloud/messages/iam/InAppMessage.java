package com.salesforce.marketingcloud.messages.iam;

import org.json.JSONObject;

import java.util.Date;

/**
 * An in-app message, as its JSON (which the in-app message table keeps encrypted): its id, the request it came in,
 * its priority, the window in which it shows (UTC times in milliseconds), when it was last changed, how often it
 * may show, and its media.
 */
public final class InAppMessage {

  public static final String ID = "id";
  public static final String REQUEST_ID = "requestId";
  public static final String PRIORITY = "priority";
  public static final String START_DATE = "startDateUtc";
  public static final String END_DATE = "endDateUtc";
  public static final String MODIFIED_DATE = "modifiedDateUtc";
  public static final String DISPLAY_LIMIT = "displayLimit";
  public static final String MEDIA = "media";

  private final JSONObject json;

  public InAppMessage(JSONObject json) {
    this.json = json;
  }

  public String id() {
    return json.optString(ID, null);
  }

  public String requestId() {
    return json.optString(REQUEST_ID, null);
  }

  public int priority() {
    return json.optInt(PRIORITY);
  }

  public Date startDateUtc() {
    return date(START_DATE);
  }

  public Date endDateUtc() {
    return date(END_DATE);
  }

  /** When the message was last changed (the epoch when it does not say). */
  public Date modifiedDateUtc() {
    Date modified = date(MODIFIED_DATE);
    return modified != null ? modified : new Date(0L);
  }

  public int displayLimit() {
    return json.optInt(DISPLAY_LIMIT);
  }

  public Media media() {
    JSONObject media = json.optJSONObject(MEDIA);
    return media == null ? null : new Media(media.optString(Media.URL, null));
  }

  public JSONObject toJson() {
    return json;
  }

  private Date date(String key) {
    return json.has(key) ? new Date(json.optLong(key)) : null;
  }

  /** The image or video of a message. */
  public static final class Media {
    public static final String URL = "url";

    private final String url;

    public Media(String url) {
      this.url = url;
    }

    public String url() {
      return url;
    }
  }

  /** A button of a message, by its id. */
  public static final class Button {
    private final String id;

    public Button(String id) {
      this.id = id;
    }

    public String id() {
      return id;
    }
  }
}
