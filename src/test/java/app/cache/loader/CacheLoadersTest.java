/*
 * Checks two loaders that share one byte lookup and one UTF-8 decoder. The files map is filled
 * first and read through files::get as the storage. EntryLoader turns the argument map into a
 * KeyedRequest, reads the bytes stored under that key and decodes them. ListLoader asks the Loader
 * for a list of keys and decodes each key that is stored.
 */
package app.cache.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.cache.request.KeyedRequest;
import app.cache.request.SignedRequest;
import content.errors.Loader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Cached entries: a key is built from the arguments, its bytes read from storage and decoded; missing ones are skipped. */
public class CacheLoadersTest {

    private final Map<String, byte[]> files = new HashMap<>();

    /**
     * Expands a signed request's key into three numbered keys, and describes a keyed request as
     * namespace/value. The assertions below rely on namespace pages with id 1 naming the stored
     * key pages/1.
     */
    private final Loader keys = new Loader() {
        @Override public List<String> loadAll(SignedRequest request) {
            // The list assertion expects one and three. That matches pages/1 and pages/3 of these
            // three keys: pages/2 is never stored.
            return Arrays.asList(request.getKey() + "/1", request.getKey() + "/2", request.getKey() + "/3");
        }
        @Override public String describe(KeyedRequest request) {
            return request.getNamespace() + "/" + request.getValue();
        }
    };

    @Test
    public void entriesAreReadFromStorageAndDecoded() {
        files.put("pages/1", "one".getBytes(StandardCharsets.UTF_8));
        files.put("pages/3", "three".getBytes(StandardCharsets.UTF_8));
        Map<String, String> args = new HashMap<>();
        args.put("id", "1");

        EntryLoader<String> entry = new EntryLoader<>(
                a -> new KeyedRequest(null, "pages", a.get("id")),
                bytes -> new String(bytes, StandardCharsets.UTF_8), files::get, keys);
        assertEquals("one", entry.load(args));
        // Id 2 names pages/2, which was never put, so the load is expected to give null rather
        // than throw.
        args.put("id", "2");
        assertNull(entry.load(args));

        // The request function ignores args, so the id left in the map does not change which keys
        // are listed.
        ListLoader<String> list = new ListLoader<>(
                a -> new SignedRequest("pages", "ns", SignedRequest.Settings.Companion.getDEFAULT()),
                bytes -> new String(bytes, StandardCharsets.UTF_8), files::get, keys);
        assertEquals(Arrays.asList("one", "three"), list.loadAll(args));
    }
}
