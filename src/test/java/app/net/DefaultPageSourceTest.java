/*
 * Checks that DefaultPageSource fetches a page over HTTP only for names that
 * SessionManager.defaultCache marks remote. A loopback NanoHTTPD server answers the single path
 * /media/intro with fixed bytes. The source reaches it through a ClientInfo built from the
 * server's address and the "media" segment. Three cache entries then decide the outcomes: one
 * Success carrying the served bytes, and Miss for a local name and for a remote name the server
 * answers with 404.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.bitmap.cache.BitmapCache;
import app.bitmap.cache.SessionManager;
import app.cache.expiry.CachingLoader;
import app.cache.network.HttpPageLoader;
import app.http.url.ClientInfo;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page that the session's file cache marks remote is fetched from the pages' server (a loopback server) under
 * its key; a name that is not remote is a miss without a request, and a page that the server lacks is a miss.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPageSourceTest {
    /**
     * Held in a field so that stop() can shut down the server the test started.
     */
    private NanoHTTPD server;

    @After
    public void stop() {
        // defaultCache is reached through the class, so the entries put by the test would
        // otherwise stay for later tests in the same JVM.
        SessionManager.defaultCache.entries.clear();
        server.stop();
    }

    @Test
    public void aRemotePageIsFetchedAndOthersMiss() throws Exception {
        byte[] page = "page one".getBytes();
        // Port 0 lets the system pick a free port, which getListeningPort() reads back for the
        // base address.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // Every other path gets a 404, which is how "gone" ends as a miss even though its
                // entry is marked remote.
                if (!session.getUri().equals("/media/intro")) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "none");
                }
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream",
                        new ByteArrayInputStream(page), page.length);
            }
        };
        // The second argument starts the listener as a daemon thread, so a hung connection cannot
        // keep the test JVM alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        Context context = RuntimeEnvironment.getApplication();
        DefaultPageSource source = new DefaultPageSource(context, new HttpPageLoader(context, new app.http.HttpClient.Builder().build()),
                new CachingLoader(context, app.cache.expiry.ExpiryCache.Companion.getDefault()), new ClientInfo("http://127.0.0.1:" + server.getListeningPort(), "media",
                "", "", ""));
        SessionManager.defaultCache.putEntry("intro", new BitmapCache.CacheEntry("/x", true));
        SessionManager.defaultCache.putEntry("gone", new BitmapCache.CacheEntry("/y", true));
        SessionManager.defaultCache.putEntry("local", new BitmapCache.CacheEntry("/z", false));

        // The cast expects Success; a Miss here would fail with a ClassCastException rather than
        // an assertion message.
        PageSource.Result result = source.get("intro");
        assertArrayEquals(page, ((PageSource.Result.Success) result).getPage().getData());
        assertSame(PageSource.Result.Miss.INSTANCE, source.get("local"));
        assertSame(PageSource.Result.Miss.INSTANCE, source.get("gone"));
    }
}
