/*
 * Feeds a LogSink each kind of callback and checks what lands in the shared SafeCallException
 * instance. Messages and WARNING failures add log lines, an ERROR failure is recorded, a status
 * change sets a key, and a closing sets the identifier.
 */
package app.error.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.codec.LogCategory;
import app.codec.LogLevel;
import crashreport.SafeCallException;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/** The crash log sink: messages and mild failures become log lines, severe failures are recorded. */
public class LogSinkTest {

    @Test
    public void messagesAreLoggedAndSevereFailuresRecorded() {
        SafeCallException reports = SafeCallException.getInstance();
        LogSink sink = new LogSink();
        // The reporter is a shared singleton, so the test counts from its current sizes and does
        // not assume empty lists.
        int logs = reports.logs.size();
        int recorded = reports.recorded.size();

        ConcurrentHashMap<String, String> attributes = new ConcurrentHashMap<>();
        attributes.put("screen", "login");
        sink.onMessage("home", attributes, LogCategory.values()[0]);
        assertEquals(logs + 1, reports.logs.size());
        // The log line holds the message text and ends with the attribute's value, here "login".
        assertTrue(reports.logs.get(logs).contains("home") && reports.logs.get(logs).endsWith("login"));

        sink.onFailure(new IllegalStateException("soft"), LogLevel.WARNING);
        assertEquals(logs + 2, reports.logs.size());
        // A WARNING failure becomes a log line ending with the exception's message, not a recorded
        // entry.
        assertTrue(reports.logs.get(logs + 1).endsWith("soft"));

        IllegalStateException severe = new IllegalStateException("hard");
        sink.onFailure(severe, LogLevel.ERROR);
        assertEquals(recorded + 1, reports.recorded.size());
        // The recorded throwable wraps the failure, so the very same object is found as its cause.
        assertSame(severe, reports.recorded.get(recorded).getCause());

        sink.onStatusChanged("user", "signed-in");
        assertEquals("signed-in", reports.keys.get("user"));
        sink.onClosed("u-42");
        assertEquals("u-42", reports.identifier);
    }
}
