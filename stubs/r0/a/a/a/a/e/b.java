/*
 * Stand-in for r0.a.a.a.a.e.b, a shrunk copy of Commons Compress's TarArchiveEntry that the app was built with:
 * an entry of a tar archive; c() is its name, e() whether it is a directory, g() whether it is a plain file.
 */
package r0.a.a.a.a.e;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;

public class b {

  private final TarArchiveEntry entry;

  public b(TarArchiveEntry entry) {
    this.entry = entry;
  }

  public String c() {
    return entry.getName();
  }

  public boolean e() {
    return entry.isDirectory();
  }

  public boolean g() {
    return entry.isFile();
  }
}
