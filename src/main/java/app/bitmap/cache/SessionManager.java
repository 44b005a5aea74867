package app.bitmap.cache;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.configuration.crypto.ConfigurationCursor;

/**
 * The session's images and files of the configuration package: a resource name is found through
 * the file cache (BitmapCache), and a bitmap decoded from it for a size is kept in memory
 * (BitmapCache2) until the session resets.
 */
public class SessionManager {

    /** The file cache that every session reads names through. */
    public static final BitmapCache defaultCache = new BitmapCache();

    public final BitmapCache2 bitmaps = new BitmapCache2((int) (Runtime.getRuntime().maxMemory() / 8));

    /** The power of two by which an image of the given bounds is scaled down to cover the size asked for. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /** The file that the resource name stands for, or null. */
    public String getPath(String name) {
        return defaultCache.resolvePath(name);
    }

    /** The bytes of the resource's file, or null. */
    public byte[] readBytes(String name) {
        String path = getPath(name);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /** The resource's image decoded for the given size (scaled down by a power of two), kept in memory. */
    public Bitmap loadBitmap(String name, int width, int height) {
        if (name == null) {
            return null;
        }
        String key = name.toLowerCase() + '@' + width + 'x' + height;
        Bitmap cached = bitmaps.get(key);
        if (cached != null) {
            return cached;
        }
        String path = getPath(name);
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        defaultCache.putDimensions(name, new int[] {options.outWidth, options.outHeight});
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            bitmaps.put(key, bitmap);
        }
        return bitmap;
    }

    /** As loadBitmap, for an image of a list's row (the background layer passes the row's cursor). */
    public Bitmap loadBitmap(String name, int width, int height, ConfigurationCursor cursor) {
        return loadBitmap(name, width, height);
    }

    public Bitmap getBitmap(String name, int width, int height) {
        return loadBitmap(name, width, height);
    }

    /** As getBitmap, and scaled to exactly the given size when exact is set (a marker icon). */
    public Bitmap getBitmap(String name, int width, int height, boolean exact) {
        Bitmap bitmap = loadBitmap(name, width, height);
        if (!exact || bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Drops the images kept in memory. */
    public void reset() {
        bitmaps.clear();
    }

    /** Drops the images kept in memory and the cached files. */
    public void clear() {
        reset();
        defaultCache.clearAll();
    }

    /** The file that the resource name (a configuration resource or a fetched address) stands for, or null. */
    public String getLocalPath(String name) {
        return getPath(name);
    }

    /** The image's own width and height, read from its file once and then kept; null when there is no image. */
    public int[] getImageSize(String name) {
        if (name == null) {
            return null;
        }
        int[] dims = defaultCache.getDimensions(name);
        if (dims != null) {
            return dims;
        }
        String path = getPath(name);
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        dims = new int[] {options.outWidth, options.outHeight};
        defaultCache.putDimensions(name, dims);
        return dims;
    }

    public int[] getImageDimensions(String name) {
        return getImageSize(name);
    }

    /** The image of a component at the given size; the cursor is the component's place in its page's entries. */
    public Bitmap loadScaledBitmap(String name, int width, int height, ConfigurationCursor cursor) {
        return loadBitmap(name, width, height);
    }

    public Bitmap loadImage(String name, int width, int height, ConfigurationCursor cursor) {
        return loadBitmap(name, width, height);
    }

    public Bitmap loadIcon(String name, int width, int height, ConfigurationCursor cursor) {
        return getBitmap(name, width, height, true);
    }

    /** The image as a drawable at its own size, or null. */
    public Drawable loadDrawable(Activity activity, String name) {
        Bitmap bitmap = loadBitmap(name, 0, 0);
        return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
    }

    /**
     * Fetches the image at the address into the file cache unless it is there already; when the address gives
     * nothing, the other address is fetched under the first one's name.
     */
    public void prefetch(String url, String altUrl) {
        if (url == null || getPath(url) != null) {
            return;
        }
        if (!fetch(url, url) && altUrl != null && altUrl.length() > 0) {
            fetch(altUrl, url);
        }
    }

    private boolean fetch(String address, String name) {
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                defaultCache.putStream(name, in);
            }
            return defaultCache.hasEntry(name);
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The configuration changed: the images kept in memory and the names found so far are read again. */
    public void refresh() {
        reset();
        defaultCache.entries.clear();
        defaultCache.paths.clear();
        defaultCache.dimensions.clear();
    }

    /** Writes the image into the named folder of the app in the given format, and caches it under the name. */
    public boolean trySaveBitmap(String name, Bitmap bitmap, String folder, Bitmap.CompressFormat format, int quality) {
        if (name == null || bitmap == null) {
            return false;
        }
        File file = new File(defaultCache.getApp().getNamedDirectory(folder), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        forget(name);
        defaultCache.putEntry(name, new BitmapCache.CacheEntry(file.getAbsolutePath(), false));
        return true;
    }

    public void saveBitmap(String name, Bitmap bitmap, String folder, Bitmap.CompressFormat format, int quality) {
        trySaveBitmap(name, bitmap, folder, format, quality);
    }

    /** Writes the stream into the named folder of the app, and caches the file under the name. */
    public void saveStream(String name, InputStream stream, String folder) {
        if (name == null || stream == null) {
            return;
        }
        File file = new File(defaultCache.getApp().getNamedDirectory(folder), name);
        defaultCache.writeStream(file.getAbsolutePath(), stream);
        forget(name);
        defaultCache.putEntry(name, new BitmapCache.CacheEntry(file.getAbsolutePath(), false));
    }

    public void storeStream(String name, InputStream stream, String folder) {
        saveStream(name, stream, folder);
    }

    // A name written again: its size and its images in memory are stale.
    private void forget(String name) {
        defaultCache.dimensions.remove(name.toLowerCase());
        reset();
    }
}
