package com.salesforce.marketingcloud.events;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/** A trigger event as it is stored: its id, name, optional expiration time (ms) and its JSON. */
public class Event {

  private final JSONObject json;

  public Event(JSONObject json) throws JSONException {
    json.getString("id");
    json.getString("name");
    this.json = json;
  }

  public String getId() {
    return json.optString("id");
  }

  public String getName() {
    return json.optString("name");
  }

  public Date getExpirationDate() {
    return json.has("expiration") ? new Date(json.optLong("expiration")) : null;
  }

  public JSONObject toJson() {
    return json;
  }
}
