package app.remote3;

/** How a channel's stored values are keyed. */
public final class EventSink {

    private EventSink() {
    }

    public enum Mode { NONE, PRIMARY, SECONDARY, ENCRYPTED }
}
