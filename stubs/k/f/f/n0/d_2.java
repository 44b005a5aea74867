/*
 * Stand-in for k.f.f.n0.d_2, a shrunk copy of ZXing's BitMatrix that the app was built with:
 * n() is its width, j() its height, f(x, y) whether that module is set.
 */
package k.f.f.n0;

import com.google.zxing.common.BitMatrix;

public final class d_2 {

  private final BitMatrix matrix;

  public d_2(BitMatrix matrix) {
    this.matrix = matrix;
  }

  public int n() {
    return matrix.getWidth();
  }

  public int j() {
    return matrix.getHeight();
  }

  public boolean f(int x, int y) {
    return matrix.get(x, y);
  }
}
