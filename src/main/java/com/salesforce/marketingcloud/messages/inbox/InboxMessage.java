package com.salesforce.marketingcloud.messages.inbox;

import org.json.JSONObject;

/** A message of the inbox, as its JSON (which the inbox table keeps encrypted): its id and the request it came in. */
public final class InboxMessage {

  public static final String ID = "id";
  public static final String REQUEST_ID = "requestId";

  private final JSONObject json;

  public InboxMessage(JSONObject json) {
    this.json = json;
  }

  public String id() {
    return json.optString(ID, null);
  }

  public String requestId() {
    return json.optString(REQUEST_ID, null);
  }

  public JSONObject toJson() {
    return json;
  }
}
