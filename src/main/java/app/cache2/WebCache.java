/*
 * Maps URLs to file-backed sources so that requests can be answered from the app's files
 * directory. register adds or replaces the source for a URL. getResponse opens that source,
 * downloading on first use, and wraps the stream using the entry's name as MIME type and its
 * extension as encoding.
 */
package app.cache2;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class WebCache {

    public final File cacheDir;
    public final Map<String, ResourceSource> entries = new HashMap<>();
    public final Context context;

    public WebCache(Context context) {
        this.context = context;
        cacheDir = context.getFilesDir();
    }

    /**
     * Deletes only the top-level files. The URL map is kept, so a later getResponse downloads each
     * file again.
     */
    public void clearCache() {
        try {
            if (cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        } catch (CacheFailure ignored) {
        }
    }

    /**
     * Returns null for an unregistered URL or when no stream could be opened.
     */
    public WebResourceResponse getResponse(String url) {
        try {
            ResourceSource source = entries.get(url);
            if (source == null) {
                return null;
            }
            InputStream stream = source.openStream(context);
            if (stream == null) {
                return null;
            }
            return new WebResourceResponse(source.getEntry().getName(), source.getEntry().getExtension(), stream);
        } catch (CacheFailure ignored) {
        }
        return null;
    }

    /**
     * Null or empty URLs are ignored, and registering a URL that is already present replaces its
     * previous source.
     */
    public void register(String url, String fileName, String path) {
        try {
            if (url == null || url.isEmpty()) {
                return;
            }
            CacheEntry entry = new CacheEntry(url, fileName, path);
            entries.put(url, new FileResourceSource(cacheDir.getPath(), entry));
        } catch (CacheFailure ignored) {
        }
    }
}
