package app.bitmap.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
}
