package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import cipher.KeyCipher;
import garble.MixGarbler;

/**
 * Simple wrapper around {@link androidx.collection.LruCache} sized from the memory available to the app.
 */
@SuppressLint("UnknownNullness")
public class BitmapCache {
   
   public final androidx.collection.LruCache<String, CacheEntry> cache;
   
   public static final class CacheEntry {

      public final Bitmap bitmap;
      public final int size;
      
      public CacheEntry(Bitmap bitmap, int size) {
         this.bitmap = bitmap;
         this.size = size;
      }
   }
   
   public BitmapCache(Context context) {
      cache = new androidx.collection.LruCache<String, CacheEntry>(calculateCacheSize(context)) {
         @Override
         public int sizeOf(String key, CacheEntry value) {
            return value.size;
         }
      };
   }
   
   /**
    * Static calculation of the cache size to be used.
    *
    * @param context used to obtain the {@link ActivityManager} and size arguments.
    * @return max size that the cache can grow to.
    */
   public static int calculateCacheSize(Context context) {
      int seed = MixGarbler.seed();
      ActivityManager am = ((ActivityManager) context.getSystemService(MixGarbler.decode(63, 2,
            seed * 5 % seed != 0 ? KeyCipher.decode("", 122) : "")));
      // Return a class size in Megabytes.
      int memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? am.getLargeMemoryClass() : am.getMemoryClass();
      // Determine a max size based on the available memory to the VM.
      long memoryAvailable = 1024L * 1024L * memoryClass; // in bytes;
      
      // Use 1/10 of the available memory.
      return (int) (memoryAvailable / 10);
   }
   
   /**
    * @return cached bitmap. May be null.
    */
   public Bitmap getBitmap(String key) {
      final CacheEntry entry = cache.get(key);
      return entry != null ? entry.bitmap : null;
   }
   
   public void clear() {
      cache.evictAll();
   }
   
   /**
    * Cache the provided bitmap with the provided key.
    *
    * @param key    cache key.
    * @param bitmap decoded from image content. May be a re-sized bitmap or the original.
    */
   public void put(String key, Bitmap bitmap) {
      if (key == null || bitmap == null) return;
      final int size = androidx.core.graphics.BitmapCompat.getAllocationByteCount(bitmap);
      if (size > cache.maxSize()) {
         // Too large for the cache; drop any older entry under this key.
         cache.remove(key);
         return;
      }
      cache.put(key, new CacheEntry(bitmap, size));
   }
}
