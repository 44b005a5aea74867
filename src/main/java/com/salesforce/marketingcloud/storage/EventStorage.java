package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.analytics.AnalyticsEvent;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.util.Cipher2;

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
}
