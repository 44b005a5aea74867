/*
 * Stand-in for r0.a.a.a.c.d_2, a shrunk copy of Commons Compress's BoundedInputStream that the app was built with:
 * it is that stream, which reads no more than the given number of bytes.
 */
package r0.a.a.a.c;

import java.io.InputStream;
import org.apache.commons.compress.utils.BoundedInputStream;

public class d_2 extends BoundedInputStream {

  public d_2(InputStream in, long size) {
    super(in, size);
  }
}
