/*
 * Exercises SessionStore against an in-memory StorageApi. A dynamic proxy maps getPath, writeText
 * and deleteFile onto a HashMap from name to text. The store reaches that storage through
 * ServiceContainer's shared instance. The test walks from empty storage to a saved record, reloads
 * it, appends one history event and reads a summary.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.StorageApi;
import app.core3.ServiceContainer;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session record: stored as JSON in the app's storage, merged into the empty record, with its history. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @After
    public void clear() {
        // Drops the shared container so that the proxy and its map do not leak into other tests.
        ServiceContainer.setInstance(null);
    }

    @Test
    public void aSessionIsStoredOverTheEmptyRecordAndKeepsItsHistory() {
        Map<String, String> files = new HashMap<>();
        StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(),
                new Class<?>[] {StorageApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // getPath hands back the stored text itself, or null for a name never
                        // written, which is the state that isStoredEmpty sees first.
                        case "getPath": return files.get((String) args[0]);
                        case "writeText": files.put((String) args[0], (String) args[1]); return null;
                        case "deleteFile": files.remove((String) args[0]); return null;
                        // Any other storage call throws, so an unexpected use of storage fails the
                        // test by name.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withStorage(storage).build());

        assertTrue(SessionStore.INSTANCE.isStoredEmpty());
        // Loading from empty storage yields the empty record, and its additionalInfo is reused so
        // that the saved record merges over it.
        SessionRecord empty = SessionStore.INSTANCE.loadState();
        SessionStore.INSTANCE.saveState(new SessionRecord("u1", "s1", "login", "7", "", "t1", "d1",
                empty.getAdditionalInfo(), java.util.Collections.emptyList()));
        assertFalse(SessionStore.INSTANCE.isStoredEmpty());
        assertEquals("u1", SessionStore.INSTANCE.loadState().getUserId());

        // After appending one event to a record saved with an empty history, the reloaded record
        // holds exactly that event.
        SessionStore.INSTANCE.appendHistory(new StatusEvent("signed-in", 1000L));
        SessionRecord stored = SessionStore.INSTANCE.loadState();
        assertEquals(1, stored.getHistory().size());
        assertEquals("signed-in", stored.getHistory().get(0).getStatus());
        // toSummary reads terminalId from the stored record, here "t1", the sixth constructor
        // argument.
        assertEquals("t1", SessionStore.INSTANCE.toSummary().terminalId);
    }
}
