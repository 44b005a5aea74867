/*
 * Stand-in for k.f.f.n_2, a shrunk copy of ZXing's EncodeHintType that the app was built with:
 * each constant names the ZXing hint it stands for (e_4: the character set).
 */
package k.f.f;

import com.google.zxing.EncodeHintType;

public enum n_2 {
  e_4(EncodeHintType.CHARACTER_SET);

  public final EncodeHintType hint;

  n_2(EncodeHintType hint) {
    this.hint = hint;
  }
}
