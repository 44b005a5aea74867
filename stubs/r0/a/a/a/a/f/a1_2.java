/*
 * Stand-in for r0.a.a.a.a.f.a1_2, a shrunk copy of Commons Compress's ZipFile that the app was built with:
 * b() hands on to getEntries, c() to getInputStream.
 */
package r0.a.a.a.a.f;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

public class a1_2 {

  private final ZipFile zip;

  public a1_2(File file) throws IOException {
    zip = new ZipFile(file);
  }

  public Enumeration<r0_2> b() throws IOException {
    Vector<r0_2> entries = new Vector<>();
    for (ZipArchiveEntry entry : Collections.list(zip.getEntries())) {
      entries.add(new r0_2(entry));
    }
    return entries.elements();
  }

  public InputStream c(r0_2 entry) throws IOException {
    return zip.getInputStream(entry.entry);
  }
}
