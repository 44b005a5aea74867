package app.log.session;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentMap;
import app.codec.LogCategory;
import app.codec.LogLevel;

public interface Session {

    /**
     * Sets the active state of the session.
     *
     * @param active the new active state
     */
    void setActive(boolean active);

    /**
     * Sends log entries.
     *
     * @param eventClass The identifier for the event
     * @param messages The log entries to send
     * @param type The category of the sent entries
     */
    void send(String eventClass, ConcurrentMap<String, String> messages, LogCategory type);

    /**
     * Reports a thrown exception.
     *
     * @param throwable The exception thrown
     * @param level The severity of the exception
     */
    void report(Throwable throwable, LogLevel level);

    /**
     * Returns the captured warnings.
     *
     * @return List of warnings
     */
    LinkedList<SessionEntry> getWarnings();

    /**
     * Returns the captured errors.
     *
     * @return List of errors
     */
    LinkedList<SessionFailure> getErrors();

    /**
     * Checks if the session is connected.
     *
     * @return True if connected, false otherwise
     */
    boolean isConnected();
}
