/*
 * Stand-in for k.f.b.c.l_2, a shrunk copy of Guava's HashingInputStream that the app was built with: it reads
 * through that stream; a() is the hash of what was read (hash()), whose a() is its bytes (asBytes()).
 */
package k.f.b.c;

import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.HashingInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

public final class l_2 extends FilterInputStream {

  private final HashingInputStream hashing;

  public l_2(HashFunction function, InputStream in) {
    this(new HashingInputStream(function, in));
  }

  private l_2(HashingInputStream hashing) {
    super(hashing);
    this.hashing = hashing;
  }

  public Hash a() {
    return new Hash(hashing.hash());
  }

  /** The hash of what was read. */
  public static final class Hash {
    private final HashCode code;

    Hash(HashCode code) {
      this.code = code;
    }

    public byte[] a() {
      return code.asBytes();
    }
  }
}
