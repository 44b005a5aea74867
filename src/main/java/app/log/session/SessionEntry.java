package app.log.session;

import java.util.concurrent.ConcurrentMap;

import app.codec.LogCategory;

/**
 * A log message that a session keeps: its key, its values and its category.
 */
public class SessionEntry {
    public final String key;
    public final ConcurrentMap<String, String> cache;
    public final LogCategory handler;

    public SessionEntry(String key, ConcurrentMap<String, String> cache, LogCategory handler) {
        this.key = key;
        this.cache = cache;
        this.handler = handler;
    }
}
