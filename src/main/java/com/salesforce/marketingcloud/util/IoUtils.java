/*
 * Byte-stream copying and reading with 8 KB buffers, quiet closing, and recursive file deletion.
 */
package com.salesforce.marketingcloud.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream and file helpers. */
public final class IoUtils {

  private IoUtils() {
  }

  public static long copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    long total = 0;
    try {
      for (int n; (n = in.read(buffer)) != -1; total += n) out.write(buffer, 0, n);
    } finally {
      // out is closed even when reading fails, but in is left open for the caller; the returned
      // total counts the bytes written.
      closeQuietly(out);
    }
    return total;
  }

  /**
   * Reads to the end of the stream but does not close in.
   */
  public static byte[] readBytes(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    return out.toByteArray();
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) return;
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }

  /** Deletes a file, or a folder with all it holds. */
  public static boolean delete(File file) {
    // listFiles is null for a plain file or an unreadable folder, so those go straight to delete.
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) delete(child);
    }
    // Only the top-level delete's result is returned; a child that stays behind makes its folder's
    // delete fail.
    return file.delete();
  }

  public static boolean deleteDirectory(File directory) {
    return delete(directory);
  }
}
