package app.core2.session;

public interface SessionEventListener {
    // Returns true when the listener handled the event.
    boolean onEvent(SessionEvent event);
}
