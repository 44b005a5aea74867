/*
 * Drives ConfigurationSync through an install from in-memory streams and through an update fetched
 * over HTTP from a NanoHTTPD server on a loopback port. Each step is checked by the error code it
 * ends with. Packages are gzipped tars built in memory, and the index is gzipped JSON naming the
 * database and one file. Expected hashes are built with MessageDigest and HexCodec, and "00"
 * serves as a wrong one. A CryptoServices dispatcher is registered before each test and cleared
 * after it, when any started server is also stopped.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.archive.HexCodec;
import app.prefs.ServiceRegistry;
import fi.iki.elonen.NanoHTTPD;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import app.bridge5.CryptoServices;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 and 2 of the configuration package: install the bundled package and update it from a package server
 * (here a loopback server on this machine). The database's copy and the info files have hidden names (""), so
 * applyIndex stops after its checks, at the copy of the database: the tests run up to that stop. The hex format of
 * the hashes is hidden too, so a hash's text is "" on both sides while the strings stay hidden: the right hash is
 * made as the program makes it, a wrong one is any other text.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationSyncTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The expected hash is taken over this uncompressed text, while the streams and the server
     * carry its gzipped bytes.
     */
    private static final String INDEX = "{\"database\":\"config.db\",\"files\":[{\"hash\":\"f1\"}]}";
    /**
     * Every progress value the sync reports, in order; the update test reads the last one.
     */
    private final List<Float> progress = new ArrayList<>();
    /**
     * URI paths the server received, in arrival order.
     */
    private final List<String> served = new ArrayList<>();
    /**
     * Only the update test starts a server; otherwise it stays null, which tearDown checks before
     * stopping it.
     */
    private NanoHTTPD server;

    @Before
    public void setUp() {
        // tearDown sets the dispatcher back to null, so it does not carry over to other tests.
        ServiceRegistry.setDispatcher(new CryptoServices());
    }

    @After
    public void tearDown() {
        ServiceRegistry.setDispatcher(null);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Closing the gzip stream in try-with-resources writes the trailer before the bytes are read
     * out.
     */
    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        }
        return out.toByteArray();
    }

    /**
     * Each entry's UTF-8 name is also its content, so "f1" becomes a 2-byte entry named f1. The
     * size is set before putArchiveEntry because the tar writer checks written bytes against it.
     * Closing the tar also finishes the gzip stream.
     */
    private static byte[] packageOf(String... names) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(out))) {
            for (String name : names) {
                byte[] data = name.getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry(name);
                entry.setSize(data.length);
                tar.putArchiveEntry(entry);
                tar.write(data);
                tar.closeArchiveEntry();
            }
        }
        return out.toByteArray();
    }

    /**
     * Hex text of the digest, for example SHA-512 over the index text or SHA-256 over a package.
     */
    private static String hash(String algorithm, byte[] data) throws Exception {
        return HexCodec.toHex(MessageDigest.getInstance(algorithm).digest(data));
    }

    /**
     * Returns an ErrorCodeException's code, or 0 for an IOException, which here marks a run that
     * passed its checks. A step that returns normally fails the test.
     */
    private static int codeOf(ThrowingRunnable step) throws Exception {
        try {
            step.run();
        } catch (ErrorCodeException e) {
            return e.getCode();
        } catch (IOException e) {
            return 0;
        }
        fail("the step went on past the hidden name of the database's copy");
        return -1;
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void installStreamsExtractsThePackageAndRefusesAWrongIndexHash() throws Exception {
        File dir = folder.newFolder("config");
        ConfigurationSync sync = new ConfigurationSync(dir, progress::add);
        byte[] index = INDEX.getBytes(StandardCharsets.UTF_8);

        // With a wrong hash the install still unpacks first: it ends with 613, yet f1 is on disk
        // and progress was reported.
        sync.setExpectedHash("00");
        assertEquals(613, codeOf(() -> sync.installStreams(new ByteArrayInputStream(packageOf("config.db", "f1")),
                new ByteArrayInputStream(gzip(index)), 1, 2)));
        assertTrue(new File(dir, "f1").isFile());
        assertFalse(progress.isEmpty());

        sync.setExpectedHash(hash("SHA-512", index));
        // The right hash passes the checks, up to the database's copy under its hidden name.
        assertEquals(0, codeOf(() -> sync.installStreams(new ByteArrayInputStream(packageOf("config.db", "f1")),
                new ByteArrayInputStream(gzip(index)), 1, 2)));
        // Neither run left the configuration up to date for versions 1 and 2.
        assertFalse(sync.isUpToDate(1, 2, null));
    }

    @Test
    public void updateFetchesTheFullIndexFromThePackageServer() throws Exception {
        byte[] pkg = packageOf("config.db", "f1");
        byte[] index = gzip(INDEX.getBytes(StandardCharsets.UTF_8));
        // Port 0 makes the server pick a free port. The path /package returns the tar, and every
        // other path returns the gzipped index.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                served.add(session.getUri());
                byte[] body = session.getUri().equals("/package") ? pkg : index;
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream",
                        new ByteArrayInputStream(body), body.length);
            }
        };
        server.start();
        String base = "http://127.0.0.1:" + server.getListeningPort();

        File dir = folder.newFolder("config");
        ConfigurationSync sync = new ConfigurationSync(dir, progress::add);
        sync.setIndexUrl(base + "/package");
        sync.setFallbackUrl(base + "/index");
        sync.setExpectedHash(hash("SHA-512", INDEX.getBytes(StandardCharsets.UTF_8)));

        // A wrong hash for the /package download ends the update with 613 before any file is
        // unpacked.
        sync.setExpectedIndexHash("00");
        assertEquals(613, codeOf(() -> sync.update(1, 2, true)));
        assertFalse(new File(dir, "f1").exists());

        sync.setExpectedIndexHash(hash("SHA-256", pkg));
        // Cleared so that the last served path belongs to this run only.
        served.clear();
        assertEquals(0, codeOf(() -> sync.update(1, 2, true)));
        assertTrue(new File(dir, "config.db").isFile() && new File(dir, "f1").isFile());
        // The successful run's last fetch is /index, the fallback URL, and its final progress
        // report is 1.0.
        assertEquals("/index", served.get(served.size() - 1));
        assertEquals(1f, progress.get(progress.size() - 1), 0.01f);
    }
}
