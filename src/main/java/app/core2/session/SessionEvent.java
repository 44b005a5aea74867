package app.core2.session;

// An event that the session hands to its listeners.
public class SessionEvent {
}
