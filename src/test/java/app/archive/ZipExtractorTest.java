/*
 * Builds the same small archive as a zip, a plain tar and a gzipped tar in a temporary folder, and
 * unpacks each through ZipExtractor into a fresh output folder. Each archive holds a directory
 * entry, a nested file, a top-level file and an entry whose name starts with ../. assertUnpacked
 * checks that the two files arrive byte for byte and that nothing lands beside the output folder.
 * The stream form also counts the files handed to the listener, and gzip-flagged bytes that are
 * not gzip must yield false.
 */
package app.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The configuration package's archives (job 9 of issue 3), as ConfigurationSync hands them to ZipExtractor: a zip, a
 * tar and a gzipped tar unpack into the folder, and an entry whose name climbs out of it is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ZipExtractorTest {

    /**
     * TemporaryFolder makes a fresh root before each test and deletes it afterwards, so output
     * folders never hold leftovers.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] PAGE = "<page/>".getBytes();
    private static final byte[] IMAGE = {1, 2, 3};

    /**
     * The directory entry res/ is written before the file inside it and needs no data, so it is
     * closed at once; the ../ entry comes after both files that should unpack.
     */
    private static byte[] tar() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(bytes)) {
            tar.putArchiveEntry(new TarArchiveEntry("res/"));
            tar.closeArchiveEntry();
            put(tar, "res/page.xml", PAGE);
            put(tar, "img.bin", IMAGE);
            put(tar, "../escaped.txt", IMAGE);
        }
        return bytes.toByteArray();
    }

    private static void put(TarArchiveOutputStream tar, String name, byte[] data) throws Exception {
        TarArchiveEntry entry = new TarArchiveEntry(name);
        // The size must be set before putArchiveEntry, because the tar header holding it is
        // written then.
        entry.setSize(data.length);
        tar.putArchiveEntry(entry);
        tar.write(data);
        tar.closeArchiveEntry();
    }

    private static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The gzip stream must be closed before toByteArray so its trailer is written, which the
        // try-with-resources block does.
        try (OutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(data);
        }
        return bytes.toByteArray();
    }

    private File write(String name, byte[] data) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    private void assertUnpacked(File out) throws Exception {
        assertArrayEquals(PAGE, Files.readAllBytes(new File(out, "res/page.xml").toPath()));
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(out, "img.bin").toPath()));
        // Output folders are tmp/x/out, so escaped.txt would land in tmp/x if the ../ entry were
        // followed.
        assertFalse(new File(out.getParentFile(), "escaped.txt").exists());
    }

    @Test
    public void zipTarAndGzipUnpackIntoTheFolderAndNoEntryEscapesIt() throws Exception {
        File zip = new File(tmp.getRoot(), "p.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("res/"));
            out.putNextEntry(new ZipEntry("res/page.xml"));
            out.write(PAGE);
            out.putNextEntry(new ZipEntry("img.bin"));
            out.write(IMAGE);
            out.putNextEntry(new ZipEntry("../escaped.txt"));
            out.write(IMAGE);
        }
        // Each format gets its own parent folder, so a file escaping one run cannot be found by
        // another run's check.
        File zipOut = tmp.newFolder("z", "out");
        assertTrue(ZipExtractor.extractZipFile(zip, zipOut));
        assertUnpacked(zipOut);

        File tarOut = tmp.newFolder("t", "out");
        // The boolean says whether the file is gzipped: false for the plain tar, true for the
        // .tgz.
        assertTrue(ZipExtractor.extractArchive(write("p.tar", tar()), tarOut, false));
        assertUnpacked(tarOut);

        File gzOut = tmp.newFolder("g", "out");
        assertTrue(ZipExtractor.extractArchive(write("p.tgz", gzip(tar())), gzOut, true));
        assertUnpacked(gzOut);

        // The stream form, as ConfigurationSync reads a download: each extracted file is handed to the listener.
        File streamOut = tmp.newFolder("s", "out");
        List<File> extracted = new ArrayList<>();
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(write("q.tgz", gzip(tar()))))) {
            ZipExtractor.extractStream(in, streamOut, extracted::add);
        }
        assertUnpacked(streamOut);
        // Only the two regular files reach the listener, not the res/ directory or the ../ entry.
        assertEquals(2, extracted.size());

        // A file that is no archive is refused.
        assertFalse(ZipExtractor.extractArchive(write("bad.tgz", PAGE), tmp.newFolder("b"), true));
    }
}
