package com.salesforce.marketingcloud.sfmcsdk.components.events;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/** An event that the app tracks through the SDK: its id, name, category and attributes. */
public class Event {

  /** What an event is about; analytics takes each category only while the SDK's configuration enables it. */
  public enum Category {
    APPLICATION, IDENTITY, ENGAGEMENT, SYSTEM
  }

  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String CATEGORY = "category";
  public static final String ATTRIBUTES = "attributes";

  public final String id;
  private final String name;
  private final Category category;
  private final Map<String, Object> attributes;

  public Event(String name, Category category, Map<String, Object> attributes) {
    this.id = UUID.randomUUID().toString();
    this.name = name;
    this.category = category;
    this.attributes = attributes == null ? Collections.<String, Object>emptyMap() : attributes;
  }

  public String name() {
    return name;
  }

  public Category getCategory() {
    return category;
  }

  public Map<String, Object> attributes() {
    return attributes;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put(ID, id);
    json.put(NAME, name);
    json.put(CATEGORY, category.name());
    json.put(ATTRIBUTES, new JSONObject(attributes));
    return json;
  }
}
