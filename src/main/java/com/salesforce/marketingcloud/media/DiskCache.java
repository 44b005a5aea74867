package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.util.IoUtils;
import com.salesforce.marketingcloud.util.JsonConverter;
import com.salesforce.marketingcloud.util.LruFileCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A disk cache implementation using a {@link LruFileCache} with a fixed {@link #MAX_SIZE} max size:
 * {@value #MAX_SIZE}.
 */
public class DiskCache {
   public static final int MAX_SIZE = 20971520;
   public final Object lock = new Object();
   public final File directory;
   public LruFileCache cache;

   /**
    * Create a new instance of this DiskCache using the supplied {@code directory}.
    *
    * @param directory The directory that should be used to store cached images on disk.
    */
   public DiskCache(File directory) {
      this.directory = directory;
   }

   /**
    * Attempts to lazily open the cache directory.
    *
    * <p>
    * Will not happen again if the directory has already been opened.
    */
   private void open() {
      synchronized (lock) {
         if (cache == null) {
            cache = LruFileCache.open(directory, 0, 1, MAX_SIZE);
            lock.notifyAll();
         }

      }
   }

   public InputStream get(String key) throws IOException {
      this.open();
      InputStream iStream = null;
      String diskKey = hashKeyForDisk(key);
      synchronized (lock) {
         LruFileCache.Snapshot snapshot = this.cache.get(diskKey);
         if (snapshot != null) {
            iStream = snapshot.getInputStream(0);
         }

         return iStream;
      }
   }

   public void remove(String key) {
      try {
         this.open();
         this.cache.remove(hashKeyForDisk(key));
      } catch (DiskCacheException ignored) {
      }

   }

   public void clear() throws IOException {
      try {
         this.open();
         this.cache.evictAll();
      } catch (DiskCacheException ignored) {
      }

   }

   public void put(String key, InputStream iStream) throws IOException {
      this.open();
      String diskKey = hashKeyForDisk(key);
      synchronized (lock) {
         LruFileCache.Editor editor = this.cache.edit(diskKey);

         try {
            IoUtils.copy(iStream, editor.newOutputStream(0));
            editor.commit();
         } finally {
            IoUtils.closeQuietly(iStream);
         }

      }
   }

   public static String hashKeyForDisk(String key) {
      return JsonConverter.hash(key);
   }
}
