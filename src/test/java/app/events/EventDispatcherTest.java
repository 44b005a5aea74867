/*
 * Drives the shared EventDispatcher through a Subscriber that admits only the "screen" topic with
 * NAVIGATION messages and ERROR failures. It logs first with no callback present, then adds a
 * callback that writes everything it hears into a list of strings. A second test subscribes one
 * listener twice to the shared EventBus and checks which of three dispatched events reach it. That
 * check covers a listed type, an unlisted type, and a listed type sent after unsubscribe.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.junit.Test;

import app.codec.EventCallback;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec.Subscriber;
import app.events2.Event2;
import app.events2.EventBus;
import app.events2.EventListener;

/**
 * The event and log bus (job 15 of issue 3): what is logged before anyone listens is kept and replayed to a new
 * callback, newest first, as far as the subscriber lets the callback's topic have it; later messages, failures,
 * status changes and closings reach it directly. The app's event bus (app.events2) hands an event to the listeners of
 * its type only, until they unsubscribe.
 */
public class EventDispatcherTest {

    @Test
    public void keptMessagesAreReplayedAndLaterOnesDeliveredAsTheSubscriberAllows() {
        // instance is shared, so the subscriber set here replaces any earlier one for every later
        // call.
        EventDispatcher bus = EventDispatcher.instance;
        bus.setSubscriber(new Subscriber() {
            @Override
            public boolean subscribe(String topic, LogCategory category) {
                return topic.equals("screen") && category == LogCategory.NAVIGATION;
            }

            @Override
            public boolean publish(String topic, LogLevel level) {
                return topic.equals("screen") && level == LogLevel.ERROR;
            }
        });
        ConcurrentMap<String, String> data = new ConcurrentHashMap<>(Collections.singletonMap("page", "home"));
        IllegalStateException failure = new IllegalStateException("kept");
        bus.log("first", data, LogCategory.NAVIGATION);
        // A null data map is accepted; the callback below appends the map only when one is
        // present.
        bus.log("second", null, LogCategory.NAVIGATION);
        bus.log("other", null, LogCategory.UI);
        bus.report(failure, LogLevel.ERROR);
        bus.report(new IllegalStateException("minor"), LogLevel.WARNING);

        List<String> heard = new ArrayList<>();
        bus.addCallback("screen", new EventCallback() {
            @Override
            public void onMessage(String topic, ConcurrentMap<String, String> map, LogCategory category) {
                heard.add(topic + (map != null ? map : ""));
            }

            @Override
            public void onStatusChanged(String topic, String value) {
                heard.add(topic + "=" + value);
            }

            @Override
            public void onFailure(Throwable error, LogLevel level) {
                heard.add(error.getMessage());
            }

            @Override
            public void onClosed(String topic) {
                heard.add("closed " + topic);
            }
        });
        // Replay runs newest first, so "first" must come right after "second". The test finds
        // "second" by index rather than at a fixed position, because the shared bus may hold
        // earlier entries.
        int second = heard.indexOf("second");
        assertTrue(second >= 0);
        assertEquals("first{page=home}", heard.get(second + 1));
        assertTrue(heard.contains("kept"));
        // The UI message and the WARNING failure were refused by the subscriber, so neither is
        // replayed.
        assertTrue(!heard.contains("other") && !heard.contains("minor"));

        heard.clear();
        bus.log("third", null, LogCategory.NAVIGATION);
        bus.log("hidden", null, LogCategory.UI);
        bus.logError(failure, LogLevel.ERROR);
        bus.logEvent("state", "ready");
        bus.close("screen");
        // After the callback is added, delivery is direct and in call order, and the UI message is
        // still filtered out. The status change on topic "state" and the closing arrive even
        // though the subscriber admits only "screen".
        assertEquals(List.of("third", "kept", "state=ready", "closed screen"), heard);
    }

    @Test
    public void theAppsEventBusHandsAnEventToTheListenersOfItsType() {
        List<String> heard = new ArrayList<>();
        EventListener listener = new EventListener() {
            @Override
            public void onEvent(Event2 event) {
                heard.add(event.getType() + event.getAttributes());
            }

            @Override
            public List<String> getEventTypes() {
                return List.of("process", "state");
            }
        };
        EventBus bus = EventBus.getInstance();
        bus.subscribe(listener);
        // Subscribing the same listener a second time still leads to a single delivery per event.
        bus.subscribe(listener);
        bus.dispatch(event("process"));
        // "other" is not among the listener's types, so it is not delivered.
        bus.dispatch(event("other"));
        bus.unsubscribe(listener);
        // After unsubscribe the listener hears nothing, even for "state", a type it lists.
        bus.dispatch(event("state"));
        assertEquals(List.of("process{id=P1}"), heard);
    }

    private static Event2 event(String type) {
        return new Event2() {
            @Override
            public java.util.Map<String, String> getAttributes() {
                return Collections.singletonMap("id", "P1");
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }
}
