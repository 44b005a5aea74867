/*
 * Tests that the tracker stores its events through the storage's event store. A dynamic proxy
 * records each saveEvent argument, and the j_2 storage returns that store and a Cipher2 from its
 * two overrides. The l_2 scheduler supplies a single-thread executor, so the tracker's work runs
 * off the test thread. The test waits for the executor to finish before reading the list.
 */
package com.salesforce.marketingcloud.analytics.etanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.salesforce.marketingcloud.analytics.AnalyticsEvent;
import com.salesforce.marketingcloud.internal.l_2;
import com.salesforce.marketingcloud.location.LatLon;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.storage.EventStorage;
import com.salesforce.marketingcloud.storage.j_2;
import com.salesforce.marketingcloud.util.Cipher2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Analytics: the tracker records a region's entry (an unflagged entry event and a flagged dwell event) and an inbox
 * message's opening, each with its object ids, in the event store. The store here only collects what is saved: the
 * SDK's own database cannot open while its name and SQL are hidden text.
 */
public class EtAnalyticsTrackerTest {

  @Test
  public void regionEntryAndInboxOpenAreSavedAsEvents() throws Exception {
    // The list is synchronized because the executor's thread adds to it while the test thread
    // later reads it.
    List<AnalyticsEvent> saved = Collections.synchronizedList(new ArrayList<>());
    // Every other EventStorage method returns null through this handler, so only saveEvent has an
    // effect.
    EventStorage events = (EventStorage) Proxy.newProxyInstance(EventStorage.class.getClassLoader(),
        new Class<?>[] {EventStorage.class}, (proxy, method, args) -> {
          if (method.getName().equals("saveEvent")) {
            saved.add((AnalyticsEvent) args[0]);
          }
          return null;
        });
    Cipher2 cipher = new Cipher2("app-1");
    j_2 storage = new j_2() {
      @Override public EventStorage m() {
        return events;
      }

      @Override public Cipher2 b() {
        return cipher;
      }
    };
    // One worker thread runs tasks in the order they are submitted, which keeps the saved events
    // in a fixed order.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    l_2 scheduler = () -> executor;
    EtAnalyticsTracker tracker = new EtAnalyticsTracker(storage, scheduler);

    tracker.a(new Region("r-1", new LatLon(52.0, 4.0), 100, null, 0, 0, null, null, 1, null));
    tracker.trackInboxOpenEvent(new InboxMessage(new JSONObject().put("id", "m-1").put("requestId", "q-1")));
    // shutdown lets queued tasks finish, and awaitTermination returning true means every save has
    // happened before the assertions read the list.
    executor.shutdown();
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

    // Three events were saved: two follow the region call and one follows the inbox open.
    assertEquals(3, saved.size());
    assertEquals(11, saved.get(0).getStatus());
    assertFalse(saved.get(0).isFlagged());
    assertEquals(6, saved.get(1).getStatus());
    assertTrue(saved.get(1).isFlagged());
    assertEquals(Collections.singletonList("r-1"), saved.get(1).getTags());
    assertEquals(15, saved.get(2).getStatus());
    assertEquals(Collections.singletonList("m-1"), saved.get(2).getTags());
    // The message's requestId is stored as the event's transaction key.
    assertEquals("q-1", saved.get(2).getTransactionKey());
  }
}
