/*
 * Serves a cache entry from a file under a fixed directory and downloads it from the entry's URL
 * when the file is missing. openStream tries the cached file, then download, then the cached file
 * again, and returns null if the file still cannot be opened. Download and open errors are logged
 * at WARNING and are not thrown to the caller.
 */
package app.cache2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.bitmap.cache.StreamUtils;
import app.events.EventDispatcher;
import app.codec.LogLevel;

public class FileResourceSource implements ResourceSource {

    public final CacheEntry entry;
    public final String directory;

    public FileResourceSource(String directory, CacheEntry entry) {
        this.directory = directory;
        this.entry = entry;
    }

    @Override
    public InputStream openStream(Context context) {
        InputStream fileStream = openCachedFile();
        if (fileStream != null) {
            return fileStream;
        }
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            download(context);
            return openCachedFile();
        } catch (IOException e) {
            EventDispatcher.INSTANCE.log(e, LogLevel.WARNING);
        }
        return null;
    }

    @Override
    public CacheEntry getEntry() {
        return entry;
    }

    /**
     * Opens directory plus separator plus fileName and returns null when the file is absent or
     * cannot be opened; the caller must close the returned stream.
     */
    public final InputStream openCachedFile() {
        InputStream stream = null;
        File file = new File(directory + File.separator + entry.getFileName());
        if (file.exists()) {
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.WARNING);
            }
        }
        return stream;
    }

    /**
     * Any failure is logged and swallowed, so openStream learns of it only when the second
     * openCachedFile returns null. Try-with-resources closes the network stream in every case.
     */
    public final void download(Context context) {
        try (InputStream stream = StreamUtils.openStream(entry.getUrl())) {
            StreamUtils.copyStreamToFile(context, entry.sanitize(), stream);
        } catch (Exception e) {
            EventDispatcher.INSTANCE.log(e, LogLevel.WARNING);
        }
    }
}
