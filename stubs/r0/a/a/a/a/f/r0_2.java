/*
 * Stand-in for r0.a.a.a.a.f.r0_2, a shrunk copy of Commons Compress's ZipArchiveEntry that the app was built with:
 * an entry of a zip file, as a1_2.b() lists them.
 */
package r0.a.a.a.a.f;

import java.util.zip.ZipException;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public class r0_2 extends ZipArchiveEntry {

  final ZipArchiveEntry entry;

  r0_2(ZipArchiveEntry entry) throws ZipException {
    super(entry);
    this.entry = entry;
  }
}
