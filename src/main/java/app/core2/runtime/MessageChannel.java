package app.core2.runtime;

import app.events.EventDispatcher;

// Tells the event bus's callbacks what the session did (a status under a key).
public final class MessageChannel {
    public void send(String key, String message) {
        EventDispatcher.instance.dispatch(key != null ? key : "", message);
    }
}
