package platform.sdk.core.api;

import app.core2.events.EventSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The SDK's entry point: the event sinks that the configuration names are added to it.
public final class Sdk {
    private static final Sdk instance = new Sdk();

    private final List<EventSink> sinks = new CopyOnWriteArrayList<>();

    public static Sdk getInstance() {
        return instance;
    }

    public void addSink(EventSink sink) {
        sinks.add(sink);
    }
}
