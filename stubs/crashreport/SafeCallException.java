/*
 * Stand-in for crashreport.SafeCallException, the crash reporting SDK's entry point under the name
 * that the app was built with (no registry serves it here, and its service is not reached). One
 * instance per process; it keeps in memory what the app hands it: log lines, custom keys, recorded
 * throwables and the user identifier. Only the members that the app calls.
 */
package crashreport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SafeCallException {

    private static final SafeCallException INSTANCE = new SafeCallException();

    public final List<String> logs = new ArrayList<>();
    public final Map<String, String> keys = new LinkedHashMap<>();
    public final List<Throwable> recorded = new ArrayList<>();
    public String identifier;

    public static SafeCallException getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void setKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void record(Throwable throwable) {
        recorded.add(throwable);
    }

    public synchronized void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
