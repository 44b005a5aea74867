/*
 * Declares how trigger events are stored and read back, including an export as a JSON array; save
 * may throw JSONException, which its callers must handle.
 */
package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.events.Event;

import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** The stored trigger events. */
public interface EventStore {

  void save(Event event) throws JSONException;

  int countEvent(Event event);

  int countEvents(Collection<String> ids);

  Event findEvent(String id);

  List<Event> findActiveEvents(String name);

  void deleteExpired();

  JSONArray getEventsJson();
}
