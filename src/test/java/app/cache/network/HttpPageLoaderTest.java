/*
 * Starts a NanoHTTPD server on a free loopback port before each test and stops it after. The
 * shared HttpPageLoader is pointed at it under Robolectric. The server answers /pages/1 with fixed
 * bytes and every other path with 404. One run therefore sees a Success whose key is a file in the
 * app cache directory, and a Failure carrying a LoadException.
 */
package app.cache.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page fetched over HTTP (a loopback server here) comes back with its cache key, a missing one fails. */
@RunWith(RobolectricTestRunner.class)
public class HttpPageLoaderTest {

    private final byte[] page = "page one".getBytes();
    private NanoHTTPD server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getListeningPort, so
        // parallel or repeated runs do not collide.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                if (!session.getUri().equals("/pages/1")) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/octet-stream", "none");
                }
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream",
                        new ByteArrayInputStream(page), page.length);
            }
        };
        // The second argument makes the server threads daemons, so a thread left running cannot
        // keep the test JVM alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    @After
    public void stopServer() {
        // Stopping after each test closes the socket, so the next test's server starts from
        // nothing.
        server.stop();
    }

    @Test
    public void loadReturnsTheBytesAndTheCacheFileOrFailsOnAMissingPage() {
        Context context = RuntimeEnvironment.getApplication();
        HttpPageLoader loader = HttpPageLoader.Companion.getInstance(context);
        String base = "http://127.0.0.1:" + server.getListeningPort();

        PageLoader.Result result = loader.load(base + "/pages/1");
        assertTrue(result instanceof PageLoader.Result.Success);
        PageLoader.Result.Success success = (PageLoader.Result.Success) result;
        assertArrayEquals(page, success.getBytes());
        // The key is a path inside the cache directory whose last segment is OkHttp's cache key
        // for the URL, as the next assertion checks.
        assertTrue(success.getKey().startsWith(context.getCacheDir().getAbsolutePath() + "/"));
        assertEquals(okhttp3.Cache.key(okhttp3.HttpUrl.get(base + "/pages/1")),
                success.getKey().substring(success.getKey().lastIndexOf('/') + 1));

        // /pages/2 takes the 404 branch of serve. The cast shows the result must be a Failure, not
        // a Success with an error body.
        PageLoader.Result missing = loader.load(base + "/pages/2");
        assertTrue(((PageLoader.Result.Failure) missing).getError() instanceof PageLoader.LoadException);
    }
}
