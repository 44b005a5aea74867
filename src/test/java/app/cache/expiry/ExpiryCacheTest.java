/*
 * Checks ExpiryCache by request: two separately built requests with the same method and URL count
 * as one entry, and a URL never put is expired.
 */
package app.cache.expiry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.http.EditResult;
import app.http.HttpRequest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** A request's cached answer stays fresh for the cache's time to live; an unknown or outlived one is expired. */
public class ExpiryCacheTest {

    private static HttpRequest request(String url) {
        return new HttpRequest.Builder().method(EditResult.DEFAULT).url(url).build();
    }

    @Test
    public void entriesExpireAfterTheirTimeToLive() {
        ExpiryCache cache = new ExpiryCache(1, TimeUnit.HOURS);
        cache.put(request("http://127.0.0.1/pages/1"));
        assertFalse(cache.isExpired(request("http://127.0.0.1/pages/1")));
        assertTrue(cache.isExpired(request("http://127.0.0.1/pages/2")));

        // A time to live of minus one minute makes an entry outlived from the moment it is put.
        ExpiryCache outlived = new ExpiryCache(-1, TimeUnit.MINUTES);
        outlived.put(request("http://127.0.0.1/pages/1"));
        assertTrue(outlived.isExpired(request("http://127.0.0.1/pages/1")));
    }
}
