package app.bitmap.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pool serves a folder on a free port from 20000 to 29999 (the address's format is a hidden string, "" here,
 * so the test reads the session's port); opening the same folder again keeps that session.
 */
@RunWith(RobolectricTestRunner.class)
public class PortPoolTest {

    @After
    public void stop() {
        for (NanoHTTPD session : PortPool.getInstance().sessions.values()) session.stop();
        PortPool.instance = null;
    }

    @Test
    public void aFolderIsServedOnAPortOfThePool() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "site");
        folder.mkdirs();
        Files.write(new File(folder, "index.txt").toPath(), "served".getBytes(StandardCharsets.UTF_8));
        PortPool pool = PortPool.getInstance();

        pool.open(folder.getPath(), false);
        NanoHTTPD session = pool.sessions.get(folder.getPath());
        int port = session.getListeningPort();
        assertTrue(port >= 20000 && port < 30000);
        assertTrue(pool.usedPorts.contains(port));
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/index.txt").openStream()) {
            assertEquals("served", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        pool.open(folder.getPath(), false);
        assertSame(session, pool.sessions.get(folder.getPath()));
    }
}
