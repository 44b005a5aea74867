/*
 * Stand-in for k.f.b.c.j_2, a shrunk copy of Guava's Hashing that the app was built with: a() gives the hash
 * function that app.update.ConfigurationSync checks a downloaded package with against its trusted hashes.
 * The shrunk name does not say which function it was; this is SHA-256.
 */
package k.f.b.c;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

public final class j_2 {

  private j_2() {
  }

  public static HashFunction a() {
    return Hashing.sha256();
  }
}
