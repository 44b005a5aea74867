/*
 * Stand-in for k.f.b.d.m_2, a shrunk copy of Guava's Files that the app was built with:
 * c() hands on to Files.copy (file to file), d() to Files.write (bytes to a file).
 */
package k.f.b.d;

import com.google.common.io.Files;
import java.io.File;
import java.io.IOException;

public final class m_2 {

  private m_2() {
  }

  public static void c(File from, File to) throws IOException {
    Files.copy(from, to);
  }

  public static void d(byte[] from, File to) throws IOException {
    Files.write(from, to);
  }
}
