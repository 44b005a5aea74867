/*
 * Stand-in for k.f.f.b, a shrunk copy of ZXing's BarcodeFormat that the app was built with:
 * each constant names the ZXing format it stands for (h_4: Code 128, a one-dimensional barcode).
 */
package k.f.f;

import com.google.zxing.BarcodeFormat;

public enum b {
  h_4(BarcodeFormat.CODE_128);

  public final BarcodeFormat format;

  b(BarcodeFormat format) {
    this.format = format;
  }
}
