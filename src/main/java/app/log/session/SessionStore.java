/*
 * Buffers log messages and failures in two lists, each in arrival order. send and report always
 * append, whatever the active flag says, and isConnected only reports the last value given to
 * setActive. The getters return the lists themselves, so a caller that clears or drains them
 * changes the store's contents.
 */
package app.log.session;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentMap;

import app.codec.LogCategory;
import app.codec.LogLevel;

/**
 * Keeps the messages and failures logged before anyone listens, until the session is made active.
 */
public class SessionStore implements Session {

    private final LinkedList<SessionEntry> warnings = new LinkedList<>();
    private final LinkedList<SessionFailure> errors = new LinkedList<>();
    /**
     * Starts false until setActive is called, so isConnected reports false on a new store.
     */
    private boolean active;

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void send(String eventClass, ConcurrentMap<String, String> messages, LogCategory type) {
        warnings.add(new SessionEntry(eventClass, messages, type));
    }

    @Override
    public void report(Throwable throwable, LogLevel level) {
        errors.add(new SessionFailure(throwable, level));
    }

    @Override
    public LinkedList<SessionEntry> getWarnings() {
        // Returns the stored list itself rather than a snapshot.
        return warnings;
    }

    @Override
    public LinkedList<SessionFailure> getErrors() {
        return errors;
    }

    @Override
    public boolean isConnected() {
        return active;
    }
}
