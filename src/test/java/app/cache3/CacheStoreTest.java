package app.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.prefs.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Values put for a service under a category are handed, on a flush, to the sink registered for that category
 * (a later value for a key replaces the first); a removed service hands on nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    @After
    public void clear() {
        ServiceRegistry.cacheSinks.clear();
    }

    @Test
    public void aFlushHandsTheServicesValuesToTheCategorysSink() {
        List<String> stored = new ArrayList<>();
        List<Map<String, String>> values = new ArrayList<>();
        ServiceRegistry.cacheSinks.put("profile", new CacheSink() {
            public void onLoad(ConcurrentMap<String, String> all) {
            }
            public void onStore(String key, ConcurrentMap<String, String> all) {
                stored.add(key);
                values.add(all);
            }
        });
        CacheStore store = new CacheStore();
        store.put("login", "profile", "name", "Ann", "t");
        store.put("login", "profile", "name", "Bea", "t");
        store.put("login", "other", "x", "y", "t");

        store.flush(null, "login");
        assertEquals(List.of("login"), stored);
        assertEquals(Map.of("name", "Bea"), values.get(0));

        store.remove("login");
        store.flush(null, "login");
        assertTrue(stored.size() == 1);
    }
}
