package app.core.ui.events.hub;

// The one source of the UI's events, handed to the core components when the SDK starts.
public final class EventSource {
    private static final EventSource instance = new EventSource();

    public static EventSource getInstance() {
        return instance;
    }
}
