package app.location2;

/** What a location provider is and what it falls back to (LocationProvider.fallback). */
public interface EventSink {
}
