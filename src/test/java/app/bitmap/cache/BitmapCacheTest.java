/*
 * Checks the shared default cache from start to finish. Keys that differ only in case reach one
 * file, and a second put replaces that file. Remove deletes the file and forgets the path. Then a
 * bitmap is saved through the content resolver into a small provider that is registered for the
 * media store authority. After each test the cache is cleared and the folders that the save made
 * are deleted, so every run starts empty.
 */
package app.bitmap.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The session's file cache keeps a stream under a name (any case) in a file of the app's cache folder, replaces it,
 * and deletes it on remove; a bitmap saved to the media store is a new image there, written as PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @After
    public void clear() throws Exception {
        // defaultCache is static and outlives the test, so entries left in it would hand the next
        // run paths to files that are already gone.
        SessionManager.defaultCache.clearAll();
        // saveToMediaStore makes the folders of the image's address, here under the working folder
        try (java.util.stream.Stream<java.nio.file.Path> made = Files.walk(new File("content:").toPath())) {
            // Reverse order visits children before their parents, because File.delete fails on a
            // folder that still holds anything.
            made.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }

    @Test
    public void aStreamIsKeptInAFileAndABitmapGoesToTheMediaStore() throws Exception {
        BitmapCache cache = SessionManager.defaultCache;
        cache.putStream("Logo", new ByteArrayInputStream(new byte[] {1, 2}));
        // Put under "Logo" and read under "logo": the lookup ignores case.
        String first = cache.getCachedPath("logo");
        cache.putStream("LOGO", new ByteArrayInputStream(new byte[] {3}));
        String path = cache.getCachedPath("Logo");
        // The put under "LOGO" went to the same entry, so the first file was deleted and the new
        // one holds only the byte 3.
        assertFalse(new File(first).exists());
        assertArrayEquals(new byte[] {3}, Files.readAllBytes(new File(path).toPath()));

        assertEquals(true, cache.remove("logo"));
        assertFalse(new File(path).exists());
        assertNull(cache.getCachedPath("logo"));

        Application app = RuntimeEnvironment.getApplication();
        // Inserts now go to Images, whose counter starts at 0, so the first saved bitmap gets id 1
        // and matches the image address built below.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // Whatever the cache writes to that address lands in png, so the bytes can be checked.
        Shadows.shadowOf(app.getContentResolver()).registerOutputStream(image, png);
        String uri = cache.saveToMediaStore(app.getContentResolver(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        assertEquals(image.toString(), uri);
        // A PNG file starts with the byte 0x89. Java bytes are signed, so it reads as -119 until
        // it is masked with 0xff.
        assertEquals(0x89, png.toByteArray()[0] & 0xff);
    }

    /** The media store: an inserted image gets the next id. */
    public static class Images extends ContentProvider {
        private int next;

        public boolean onCreate() {
            return true;
        }
        public Uri insert(Uri uri, ContentValues values) {
            // The pre-increment makes the first id 1, not 0.
            return ContentUris.withAppendedId(uri, ++next);
        }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }
        public String getType(Uri uri) {
            return null;
        }
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
