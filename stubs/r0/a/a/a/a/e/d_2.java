/*
 * Stand-in for r0.a.a.a.a.e.d_2, a shrunk copy of Commons Compress's TarArchiveInputStream that the app was built
 * with: it is that stream (with a block size), and i() hands on to getNextTarEntry.
 */
package r0.a.a.a.a.e;

import java.io.IOException;
import java.io.InputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class d_2 extends TarArchiveInputStream {

  public d_2(InputStream in) {
    super(in);
  }

  public d_2(InputStream in, int blockSize) {
    super(in, blockSize);
  }

  /** The next entry, or null at the end of the archive. */
  public b i() throws IOException {
    TarArchiveEntry entry = getNextTarEntry();
    return entry == null ? null : new b(entry);
  }
}
