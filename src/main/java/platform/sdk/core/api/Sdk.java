package platform.sdk.core.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core2.events.EventSink;

/** The SDK's core: one per process; it keeps the event sinks that the configuration names (AppSession.configureEventSink). */
public final class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    private final List<EventSink> sinks = new CopyOnWriteArrayList<>();

    private Sdk() {
    }

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void addSink(EventSink sink) {
        sinks.add(sink);
    }
}
