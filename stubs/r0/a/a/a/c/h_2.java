/*
 * Stand-in for r0.a.a.a.c.h_2, a shrunk copy of Commons Compress's IOUtils that the app was built with:
 * b() hands on to IOUtils.copy.
 */
package r0.a.a.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.apache.commons.compress.utils.IOUtils;

public final class h_2 {

  private h_2() {
  }

  public static long b(InputStream in, OutputStream out) throws IOException {
    return IOUtils.copy(in, out);
  }
}
