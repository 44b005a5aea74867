/*
 * Holds one named group of cache entries keyed by string, keeping each value in a CacheEntry with
 * a category tag and handing back plain values or the map's own key enumeration.
 */
package app.cache3;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public class CacheBucket {
    public String name;
    public ConcurrentHashMap<String, CacheEntry> entries;

    public CacheBucket(String name) {
        this.entries = new ConcurrentHashMap<String, CacheEntry>();
        this.name = name;
    }

    /**
     * Any old entry for the key is removed first and then replaced. ConcurrentHashMap rejects null
     * keys and values with NullPointerException, and the CacheException catch does not absorb
     * that.
     */
    public void put(String key, String value, String category) {
        try {
            if (entries.containsKey(key)) {
                entries.remove(key);
            }

            CacheEntry entry = new CacheEntry(key, value, category);
            entries.put(key, entry);
        } catch (CacheException e) {
        }
    }

    /**
     * Returns the live, weakly consistent enumeration of the map, so it reflects concurrent puts
     * and removals.
     */
    public Enumeration<String> keys() {
        try {
            return entries.keys();
        } catch (CacheException e) {
        }
        return null;
    }

    public String get(String key) {
        try {
            if (entries.containsKey(key)) {
                CacheEntry entry = entries.get(key);
                return entry.getValue();
            }
        } catch (CacheException e) {
        }
        // A key that is not present yields null.
        return null;
    }
}
