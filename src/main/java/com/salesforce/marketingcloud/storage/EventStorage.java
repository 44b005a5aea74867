/*
 * Declares the storage of analytics events; each read or write of stored values takes a Cipher2.
 * The default methods at the end map the one-letter names onto the named methods, and the
 * list-returning ones copy their results into new ArrayLists typed by b.
 */
package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.analytics.AnalyticsEvent;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.ArrayList;
import java.util.List;

/** The store of the analytics events that wait for their upload. */
public interface EventStorage {

  void saveEvent(AnalyticsEvent event, Cipher2 cipher);

  int countByType(int type);

  int countFlag(int flag);

  int countByState(int state);

  int updateEvent(AnalyticsEvent event, Cipher2 cipher);

  int deleteEvents(String[] ids);

  List<AnalyticsEvent> getEventsByRegion(Region region, Cipher2 cipher);

  boolean hasEventsOfType(int type);

  List<AnalyticsEvent> getPendingEvents(Cipher2 cipher);

  int countUploaded();

  int countPending();

  List<AnalyticsEvent> getAllEvents(Cipher2 cipher);

  List<AnalyticsEvent> getUnsentEvents(Cipher2 cipher);

  List<AnalyticsEvent> getExpiredEvents(Cipher2 cipher);

  List<AnalyticsEvent> getFailedEvents(Cipher2 cipher);

  // The store under the short names of the ET analytics tracker and dispatcher.

  default List<com.salesforce.marketingcloud.analytics.b> i(Cipher2 cipher) {
    // Returns a new list, so a caller can change it without touching the list that
    // getPendingEvents returned.
    return new ArrayList<com.salesforce.marketingcloud.analytics.b>(getPendingEvents(cipher));
  }

  default List<com.salesforce.marketingcloud.analytics.b> n(Cipher2 cipher) {
    return new ArrayList<com.salesforce.marketingcloud.analytics.b>(getUnsentEvents(cipher));
  }

  default List<com.salesforce.marketingcloud.analytics.b> b(Region region, Cipher2 cipher) {
    return new ArrayList<com.salesforce.marketingcloud.analytics.b>(getEventsByRegion(region, cipher));
  }

  default void a(AnalyticsEvent event, Cipher2 cipher) {
    saveEvent(event, cipher);
  }

  default int b(com.salesforce.marketingcloud.analytics.b event, Cipher2 cipher) {
    // Casts back to AnalyticsEvent before updating, so an argument that is not an AnalyticsEvent
    // throws ClassCastException.
    return updateEvent((AnalyticsEvent) event, cipher);
  }

  default boolean c(int type) {
    return hasEventsOfType(type);
  }

  default int a(int type) {
    return countByType(type);
  }

  /**
   * Like a(int), this delegates to countByType, so both return the same number for the same type.
   */
  default int b(int type) {
    return countByType(type);
  }
}
