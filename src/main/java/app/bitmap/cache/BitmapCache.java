/*
 * Keeps an in-memory map from resource names to image files on disk, with lowercased names as
 * keys, plus side maps for paths and int-array dimensions. A lookup first checks the entry map. If
 * nothing is there, it builds an entry from the configuration resource whose hash names a file in
 * a session directory, and accepts that entry only for certain formats. putBitmap and putStream
 * write content to a fresh random file name in the cache directory, delete any earlier file for
 * that name, then record the new path. Bitmaps can also be exported as full-quality PNG to the
 * shared pictures collection. Nearly every method catches CacheException and returns null, false
 * or nothing instead of rethrowing.
 */
package app.bitmap.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Objects;
import java.util.UUID;

import app.core2.AppSession;
import app.config.api.ConfigurationReader;
import app.prefs.Preferences;
import app.events.EventDispatcher;
import cipher.NumberDecoder;
import cipher.TextDecoder;
import codec.StringCodec;
import lib.common.base.strings.StringUtils;
import app.codec.LogLevel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;
import text.StringDecoder;
import text.StringLookup;
import text.StringResolver;
import text.StringSource;
import text.StringTable;

public class BitmapCache {
    /**
     * Keys are stored lowercased by putEntry, so every reader lowercases the name before calling
     * get or containsKey.
     */
    public Hashtable<String, CacheEntry> entries = new Hashtable<>();
    /**
     * Consulted by lookupPath before it falls back to findCachedPath, and emptied by clearAll.
     */
    public final Hashtable<String, String> paths = new Hashtable<>();
    /**
     * Arrays are stored and returned by reference, so a caller that changes a returned array
     * changes the cached one.
     */
    public final Hashtable<String, int[]> dimensions = new Hashtable<>();

    /**
     * deleteAllFiles catches its own CacheException, so a failure while deleting files does not
     * stop the three maps from being cleared.
     */
    public void clearAll() {
        try {
            deleteAllFiles();
            entries.clear();
            paths.clear();
            dimensions.clear();
        } catch (CacheException e) {
            // suppress exception
        }
    }

    /**
     * Only the direct children of the cache directory are deleted, and each result is ignored. A
     * child that is a non-empty directory fails File.delete and stays.
     */
    public final void deleteAllFiles() {
        try {
            File[] files = getCacheDir().listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (CacheException e) {
            // ignore
        }
    }

    /**
     * If no entry exists yet, createEntry builds one from configuration and stores it. A TRUE
     * result can therefore add a new entry as a side effect. null, not FALSE, signals a
     * CacheException.
     */
    public Boolean isCached(String resourceName) {
        try {
            if (hasEntry(resourceName)) {
                return Boolean.TRUE;
            }
            return createEntry(resourceName) != null;
        } catch (CacheException e) {
            return null;
        }
    }

    public boolean remove(String resourceName) {
        try {
            // resolvePath may itself create and store an entry here, and the next steps then
            // remove it again.
            String path = resolvePath(resourceName);
            if (path != null) {
                // The entry is removed before the delete is tried. A false return therefore means
                // the file survived but the map no longer points to it.
                entries.remove(resourceName.toLowerCase());
                return deleteFile(path);
            }
            return false;
        } catch (CacheException e) {
            return false;
        }
    }

    /**
     * A null path returns false without touching the file system.
     */
    public final boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        try {
            return new File(path).delete();
        } catch (CacheException e) {
            return false;
        }
    }

    public String createTempPath() {
        try {
            // Each call appends a new random UUID to the cache directory path, so successive
            // writes get distinct file names and never reuse an old file.
            return getCacheDir().getAbsolutePath()
                .concat("")
                .concat(UUID.randomUUID().toString());
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Runs the same lookup chain as createEntry but stores nothing. It yields null if the reader
     * is missing, the resource is unknown or its hash is empty.
     */
    public final String findCachedPath(String name) {
        try {
            ConfigurationReader reader = Preferences.getConfigStore().getConfigurationReader();
            if (reader == null) {
                return null;
            }

            ConfigurationResource resource = reader.getResource(name);
            if (resource == null) {
                return null;
            }

            String hash = resource.getHash();
            if (StringUtils.isEmpty(hash)) {
                return null;
            }

            // The resource's hash is used as the file name inside the session's named directory.
            String filePath = getApp()
                .getNamedDirectory("")
                .getAbsolutePath()
                .concat("")
                .concat(hash);

            // This format is accepted only when the hash-named file already exists on disk.
            if (new File(filePath).exists() &&
                    resource.getFormat().equalsIgnoreCase(StringTable.decode("", 5, 59))) {
                return filePath;
            }
            // This second format is accepted whether or not the file exists yet.
            return resource.getFormat().equalsIgnoreCase(StringTable.decode("", 4, 40))
                ? filePath
                : null;
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Resolves a name through configuration and, when the format qualifies, stores and returns an
     * entry; every other case returns null and leaves the map untouched.
     */
    public final CacheEntry createEntry(String name) {
        try {
            ConfigurationReader reader = Preferences.getConfigStore().getConfigurationReader();
            if (reader == null) {
                return null;
            }

            ConfigurationResource resource = reader.getResource(name);
            if (resource == null) {
                return null;
            }

            String hash = resource.getHash();
            if (StringUtils.isEmpty(hash)) {
                return null;
            }

            String filePath = getApp()
                .getNamedDirectory("")
                .getAbsolutePath()
                .concat("")
                .concat(hash);

            // First test: the file exists, the format is non-null, and the format matches one
            // value.
            boolean hasValidPath = FileFactory.createFile(filePath).exists() && resource.getFormat() != null
                    && resource.getFormat().equalsIgnoreCase(StringCodec.decode(2, ""));
            // Second test, reached only when the first fails: an exact match for some formats or a
            // prefix match for others accepts the path even when no file is present.
            if (!hasValidPath) {
                // formats accepted whether or not the file is present yet
                hasValidPath = resource.getFormat().equalsIgnoreCase(StringCodec.decode(5, "")) ||
                        resource.getFormat().equalsIgnoreCase(StringCodec.decode(5, "")) ||
                        resource.getFormat().equalsIgnoreCase(StringCodec.decode(2, "")) ||
                        resource.getFormat().startsWith(StringCodec.decode(5, "")) ||
                        resource.getFormat().startsWith(StringCodec.decode(3, "")) ||
                        resource.getFormat().equalsIgnoreCase(StringCodec.decode(4, ""));
            }

            if (hasValidPath) {
                // The entry keeps the resource's remote flag, and storing it makes later hasEntry
                // calls for this name return true.
                CacheEntry entry = new CacheEntry(filePath, resource.isRemote());
                putEntry(name, entry);
                return entry;
            }
            return null;
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Reads the map only and never consults configuration, so a name not cached yet gives null.
     */
    public String getCachedPath(String name) {
        try {
            CacheEntry entry = entries.get(name.toLowerCase());
            return entry == null ? null : entry.getPath();
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * A null name returns null before toLowerCase could be called on it.
     */
    public CacheEntry getEntry(String name) {
        if (name == null) {
            return null;
        }
        try {
            return hasEntry(name)
                ? entries.get(name.toLowerCase())
                : createEntry(name);
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Returns the cached path when the name has an entry. Otherwise it tries createEntry, which
     * stores the new entry for later calls.
     */
    public String resolvePath(String name) {
        try {
            if (hasEntry(name)) {
                return getCachedPath(name);
            } else {
                CacheEntry entry = createEntry(name);
                return entry == null ? null : CacheEntry.pathOf(entry);
            }
        } catch (CacheException e) {
            return null;
        }
    }

    public final File getCacheDir() {
        try {
            // Context.getDir creates the directory if it is absent. Mode 0 keeps it private to the
            // app, and the directory name is built through the session's prefixed method.
            return getApp()
                .getAppContext()
                .getDir(getApp().prefixed(StringResolver.decode(2, 123, ""), ""), 0);
        } catch (CacheException e) {
            return null;
        }
    }

    public String lookupPath(String name) {
        try {
            // A hit in the paths map wins. Otherwise the path is derived from configuration
            // without being stored.
            return paths.containsKey(name)
                ? paths.get(name.toLowerCase())
                : findCachedPath(name);
        } catch (CacheException e) {
            return null;
        }
    }

    public int[] getDimensions(String name) {
        try {
            return dimensions.get(name.toLowerCase());
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Every call fetches the session singleton again instead of holding a reference.
     */
    public AppSession getApp() {
        return AppSession.getInstance();
    }

    public String saveBitmap(Bitmap bitmap, String fileName) {
        try {
            // On API 29 (Q) and later the image goes through MediaStore. Older releases write a
            // file straight into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return saveToPictures(bitmap, fileName);
            } else {
                return saveToExternalStorage(bitmap, fileName);
            }
        } catch (CacheException e) {
            return null;
        }
    }

    /**
     * Order of steps: pick a new path, delete any old file for the name, write the bitmap, then
     * replace the entry. If the write throws IOException, the error is logged and the map keeps
     * its old entry, even though that entry's file has already been deleted.
     */
    public void putBitmap(String name, Bitmap bitmap) {
        String filePath = createTempPath();
        StringDecoder.decode("", 5, 5);
        new StringBuilder().append(StringDecoder.decode("", 76, 5)).append(filePath).toString();

        try {
            if (hasEntry(name)) {
                String existing = getCachedPath(name);
                deleteFile(existing);
            }

            // An IOException from opening the output file propagates out of writeBitmap and lands
            // in the catch below.
            writeBitmap(filePath, bitmap);
            putEntry(name, new CacheEntry(filePath, false));

            StringDecoder.decode("", 100, 5);
            new StringBuilder().append(StringDecoder.decode("", 109, 2)).append(name).toString();
        } catch (IOException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            StringDecoder.decode("", 72, 3);
            new StringBuilder().append(StringDecoder.decode("", 116, 4)).append(e.getMessage()).toString();
        }
    }

    /**
     * Works like putBitmap but copies bytes from a stream and finds the old file through
     * resolvePath.
     */
    public void putStream(String name, InputStream stream) {
        String filePath = createTempPath();
        StringLookup.decode(34, 4, "");
        new StringBuilder().append(StringLookup.decode(118, 2, "")).append(filePath).toString();

        try {
            if (hasEntry(name)) {
                String existing = resolvePath(name);
                deleteFile(existing);
            }

            // writeStream logs its own errors and does not rethrow, so the entry below is recorded
            // even when the copy stops partway.
            writeStream(filePath, stream);
            // The caller's stream is closed here, so the caller must not read from it afterwards.
            stream.close();
            putEntry(name, new CacheEntry(filePath, false));

            StringLookup.decode(80, 5, "");
            new StringBuilder().append(StringLookup.decode(85, 3, "")).append(name).toString();
        } catch (IOException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            StringLookup.decode(27, 5, "");
            new StringBuilder().append(StringLookup.decode(10, 3, "")).append(e.getMessage()).toString();
        }
    }

    /**
     * Inserts a new MediaStore image row, then fills it with PNG data. The result is the row's URI
     * string, or null when the bitmap is null or any step fails.
     */
    public String saveToMediaStore(ContentResolver resolver, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(
            StringSource.decode(118, 4, ""),
            StringSource.decode(43, 6, "")
        );

        String result = null;
        Uri imageUri = null;

        try {
            imageUri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            );

            if (bitmap != null) {
                File parentDir = new File(imageUri.toString()).getParentFile();
                parentDir.mkdirs();

                try (OutputStream stream = resolver.openOutputStream(imageUri)) {
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream
                    );
                }

            } else {
                // With no bitmap to write, the empty row just inserted is deleted again and null
                // is returned.
                resolver.delete(imageUri, null, null);
                imageUri = null;
            }
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            // Any exception removes the inserted row, so no empty image entry is left behind.
            if (imageUri != null) {
                resolver.delete(imageUri, null, null);
                imageUri = null;
            }
        }

        result = imageUri != null ? imageUri.toString() : null;
        StringSource.decode(89, 5, "");
        new StringBuilder().append(StringSource.decode(123, 3, "")).append(result).toString();
        return result;
    }

    /**
     * Inserts an image row with three content values: the name plus a suffix, a second fixed pair,
     * and the standard Pictures directory. It then writes PNG data at quality 100 to that row.
     */
    public final String saveToPictures(Bitmap bitmap, String fileName) {
        String fileNameWithExt = fileName + StringResolver.decode(3, 30, "");
        String path = "";

        try {
            ContentValues values = new ContentValues();
            values.put(
                StringResolver.decode(5, 31, ""),
                fileNameWithExt
            );
            values.put(
                StringResolver.decode(5, 75, ""),
                StringResolver.decode(5, 74, "")
            );
            values.put(
                StringResolver.decode(1, 6, ""),
                Environment.DIRECTORY_PICTURES
            );

            Uri uri = getApp()
                .getAppContext()
                .getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            try (OutputStream stream = getApp().getAppContext()
                    .getContentResolver()
                    .openOutputStream(uri)) {
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    stream
                );
            }

            // On IOException this line is skipped and the method returns an empty string rather
            // than null.
            path = uri.toString();
        } catch (IOException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            StringResolver.decode(3, 59, "");
            StringResolver.decode(2, 47, "");
        }
        return path;
    }

    /**
     * Writes the PNG directly into the public Pictures directory under the given name plus a
     * suffix. It returns a file URI string, or an empty string on IOException.
     */
    public final String saveToExternalStorage(Bitmap bitmap, String fileName) {
        String path = "";

        try {
            File imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            );
            File imageFile = new File(
                imagesDir,
                fileName + NumberDecoder.decode("", 4)
            );

            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    stream
                );
            }

            path = Uri.fromFile(imageFile).toString();
        } catch (IOException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            NumberDecoder.decode("", 2);
            NumberDecoder.decode("", 4);
        }
        return path;
    }

    /**
     * A null name is ignored. An existing entry under the same lowercased name is replaced, and
     * its file is not deleted here.
     */
    public void putEntry(String name, CacheEntry entry) {
        if (name != null) {
            try {
                entries.put(name.toLowerCase(), entry);
            } catch (CacheException e) {
                // suppress exception
            }
        }
    }

    /**
     * A null name reports false, so callers can pass unchecked names.
     */
    public boolean hasEntry(String name) {
        if (name == null) {
            return false;
        }
        try {
            return entries.containsKey(name.toLowerCase());
        } catch (CacheException e) {
            return false;
        }
    }

    /**
     * The name is lowercased so that getDimensions finds it whatever case the caller used.
     */
    public void putDimensions(String name, int[] dims) {
        try {
            dimensions.put(name.toLowerCase(), dims);
        } catch (CacheException e) {
            // suppress exception
        }
    }

    public static class FileFactory {
        /**
         * Wraps the File constructor so createEntry can build the path check in one expression.
         */
        public static File createFile(String path) {
            try {
                return new File(path);
            } catch (CacheException e) {
                return null;
            }
        }
    }

    /**
     * Writes PNG at quality 100. Exceptions from opening the file reach the caller, while a
     * CacheException is swallowed.
     */
    public void writeBitmap(String path, Bitmap bitmap) throws IOException {
        try {
            FileOutputStream stream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (CacheException e) {
            // suppress exception
        }
    }

    /**
     * Copies the input in 4096-byte chunks until read returns -1. Errors are logged rather than
     * rethrown, and the output file is closed in finally whatever happened. The input stream is
     * left for the caller to close.
     */
    public void writeStream(String path, InputStream stream) {
        FileOutputStream fileWriter = null;
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        int bytesRead;

        try {
            fileWriter = new FileOutputStream(path);
            while (true) {
                bytesRead = stream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                fileWriter.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            TextDecoder.decode(4, "");
            TextDecoder.decode(3, "");
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    EventDispatcher.instance.log(e, LogLevel.ERROR);
                    TextDecoder.decode(3, "");
                    TextDecoder.decode(4, "");
                }
            }
        }
    }

    /**
     * Holds a file path and a remote flag. The path is final, but remote can be changed after
     * creation.
     */
    public static class CacheEntry {
        public final String path;
        public boolean remote;

        public CacheEntry(String path, boolean remote) {
            this.path = path;
            this.remote = remote;
        }

        public static String pathOf(CacheEntry entry) {
            return entry.path;
        }

        public String getPath() {
            return path;
        }

        public boolean isRemote() {
            return remote;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            try {
                if (obj == null || getClass() != obj.getClass())
                    return false;
                CacheEntry other = (CacheEntry) obj;
                return remote == other.remote && Objects.equals(path, other.path);
            } catch (CacheException e) {
                return false;
            }
        }

        @Override
        public int hashCode() {
            try {
                return Objects.hash(path, remote);
            } catch (CacheException e) {
                return 0;
            }
        }
    }
}
