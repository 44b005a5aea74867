/*
 * Stand-in for k.f.b.d.c, a shrunk copy of Guava's ByteStreams that the app was built with:
 * d() hands on to ByteStreams.toByteArray.
 */
package k.f.b.d;

import com.google.common.io.ByteStreams;
import java.io.IOException;
import java.io.InputStream;

public final class c {

  private c() {
  }

  public static byte[] d(InputStream in) throws IOException {
    return ByteStreams.toByteArray(in);
  }
}
