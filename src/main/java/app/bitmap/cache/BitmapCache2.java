/*
 * Keeps bitmaps in memory under string keys within a byte budget, and evicts the least recently
 * used entries when a new one would go over it. The map holds the bitmaps and the linked list
 * holds the order of use, newest key first. put, get and removeKeysWithPrefix keep both structures
 * and the running byte total in step. put, get, clear and removeKeysWithPrefix hold the instance
 * lock.
 */
package app.bitmap.cache;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import phrases.MessageTable;
import phrases.StringDecoder;

public class BitmapCache2 {

    public final LinkedHashMap<String, Bitmap> bitmaps;
    /**
     * The head is the key most recently put or read; removeLast yields the next key to evict.
     */
    public final LinkedList<String> keyOrder;

    public final int maxSize;
    public int currentSize;

    public BitmapCache2(int maxSize) {
        bitmaps = new LinkedHashMap<String, Bitmap>();
        keyOrder = new LinkedList<String>();
        currentSize = 0;
        // the decoded messages are built but not used
        MessageTable.decode(3, 22, "");
        new StringBuilder().append(MessageTable.decode(1, 101, "")).append(maxSize)
                .append(MessageTable.decode(4, 78, "")).toString();
        this.maxSize = maxSize;
    }

    public void put(String key, Bitmap bitmap) {

        synchronized (this) {

            int bitmapSize = sizeOf(bitmap);

            // A bitmap larger than the whole budget is refused, and nothing is evicted.
            if (bitmapSize > maxSize) {
                MessageTable.decode(4, 39, "");
                MessageTable.decode(3, 11, "");
                return;
            }

            // A key already present is only moved to the front, and its stored bitmap and
            // currentSize stay unchanged.
            if (keyOrder.contains(key)) {
                keyOrder.remove(key);
                keyOrder.addFirst(key);
                return;
            }

            currentSize += bitmapSize;

            // With maxSize 100 and 80 in use, a 30-byte bitmap brings the total to 110. The oldest
            // entry, say 40 bytes, is evicted, leaving 70 before the new bitmap is stored.
            while (currentSize > maxSize && bitmaps.size() > 0) {
                String lastKey = keyOrder.removeLast();
                Bitmap oldBitmap = bitmaps.get(lastKey);
                if (oldBitmap != null) {
                    currentSize -= sizeOf(oldBitmap);
                }
                bitmaps.remove(lastKey);
            }

            bitmaps.put(key, bitmap);
            keyOrder.addFirst(key);
            MessageTable.decode(4, 12, "");
            new StringBuilder().append(MessageTable.decode(2, 96, "")).append(currentSize)
                    .append(MessageTable.decode(1, 105, "")).append(bitmaps.size()).toString();
        }
    }

    public void clear() {

        synchronized (this) {
            bitmaps.clear();
            keyOrder.clear();
            currentSize = 0;
        }
    }

    public boolean containsKey(String key) {

        try {
            return bitmaps.containsKey(key);
        } catch (BitmapCacheException e) {
            
        }
        return false;
    }

    public Bitmap get(String key) {
        synchronized (this) {
            Bitmap result = null;

            if (keyOrder.contains(key)) {
                keyOrder.remove(key);
                keyOrder.addFirst(key);

                result = bitmaps.get(key);
            }

            return result;
        }
    }

    /**
     * The size is row bytes times height, so 400 bytes per row over 50 rows counts as 20000.
     */
    public final int sizeOf(Bitmap bitmap) {

        try {
            return bitmap.getRowBytes() * bitmap.getHeight();
        } catch (BitmapCacheException e) {
            
        }
        return 0;
    }

    public void removeKeysWithPrefix(String key) {

        synchronized (this) {

            // Iterating over a copied key array lets entries be removed from the map inside the
            // loop.
            Object[] entries = bitmaps.keySet().toArray();

            for (Object entry : entries) {

                String entryKey = (String) entry;

                // Matches the key itself ignoring case, or any key that starts with it,
                // case-sensitively.
                if (entryKey.equalsIgnoreCase(key) || entryKey.startsWith(key + "")) {
                    StringDecoder.decode("", 67, 5);
                    new StringBuilder().append(StringDecoder.decode("", 100, 3)).append(entryKey)
                            .append(StringDecoder.decode("", 16, 4)).append(key).append("").toString();

                    Bitmap oldBitmap = bitmaps.get(entryKey);
                    currentSize -= sizeOf(oldBitmap);
                    bitmaps.remove(entryKey);
                    keyOrder.remove(entryKey);
                }
            }
        }
    }
}
