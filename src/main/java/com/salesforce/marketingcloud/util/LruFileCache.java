/*
 * Stores up to valueCount files per key in one folder as key.0, key.1 and so on, and keeps no
 * index in memory. An Editor writes key.i.tmp files, and commit renames them into place and then
 * trims. get stamps a key's files with the current time. trimToSize deletes the oldest-modified
 * files first, so a key that get has just read counts as recently used.
 */
package com.salesforce.marketingcloud.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A size-bounded cache of files in one folder: each key holds valueCount files (key.0, key.1 ...), written through
 * an Editor and published on commit; a read marks the key as used, and the least recently used keys go first
 * when the folder outgrows maxSize.
 */
public final class LruFileCache {

  public final File directory;
  public final int valueCount;
  public final long maxSize;

  private LruFileCache(File directory, int valueCount, long maxSize) {
    this.directory = directory;
    this.valueCount = valueCount;
    this.maxSize = maxSize;
  }

  public static LruFileCache open(File directory, int appVersion, int valueCount, long maxSize) {
    directory.mkdirs();
    return new LruFileCache(directory, valueCount, maxSize);
  }

  private File file(String key, int index) {
    return new File(directory, key + '.' + index);
  }

  /**
   * Returns null when key.0 is missing, whatever other indexes exist. Giving every index the same
   * timestamp keeps the key's files together in trim order.
   */
  public synchronized Snapshot get(String key) {
    File first = file(key, 0);
    if (!first.exists()) return null;
    long now = System.currentTimeMillis();
    for (int i = 0; i < valueCount; i++) file(key, i).setLastModified(now);
    return new Snapshot(key);
  }

  public synchronized Editor edit(String key) {
    return new Editor(key);
  }

  /**
   * True if at least one index file was deleted.
   */
  public synchronized boolean remove(String key) {
    boolean removed = false;
    for (int i = 0; i < valueCount; i++) removed |= file(key, i).delete();
    return removed;
  }

  public synchronized void evictAll() {
    File[] files = directory.listFiles();
    if (files == null) return;
    for (File f : files) f.delete();
  }

  synchronized void trimToSize() {
    // Pending .tmp files are neither counted nor deleted.
    File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
    if (files == null) return;
    long size = 0;
    for (File f : files) size += f.length();
    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
    // Deletes oldest first until the total fits: with maxSize 100 and files of 40, 30 and 50 bytes
    // in that age order, the total is 120, so only the 40-byte file goes.
    for (int i = 0; size > maxSize && i < files.length; i++) {
      size -= files[i].length();
      files[i].delete();
    }
  }

  public final class Snapshot {
    private final String key;

    Snapshot(String key) {
      this.key = key;
    }

    public InputStream getInputStream(int index) throws FileNotFoundException {
      return new FileInputStream(file(key, index));
    }
  }

  public final class Editor {
    private final String key;

    Editor(String key) {
      this.key = key;
    }

    public OutputStream newOutputStream(int index) throws FileNotFoundException {
      return new FileOutputStream(new File(directory, key + '.' + index + ".tmp"));
    }

    /**
     * An index with no .tmp file keeps its published file. A failed rename throws before trimming,
     * and any earlier indexes stay replaced.
     */
    public void commit() throws IOException {
      synchronized (LruFileCache.this) {
        for (int i = 0; i < valueCount; i++) {
          File tmp = new File(directory, key + '.' + i + ".tmp");
          if (tmp.exists() && !tmp.renameTo(file(key, i))) throw new IOException("cannot publish " + tmp);
        }
        trimToSize();
      }
    }
  }
}
