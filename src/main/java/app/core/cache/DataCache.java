package app.core.cache;

import java.util.concurrent.ConcurrentHashMap;

// The app's in-memory data cache; the session empties it before it installs a package.
public final class DataCache {
    public static final DataCache instance = new DataCache();

    private final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    public void clear() {
        entries.clear();
    }
}
