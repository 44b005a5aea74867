package vision.barcode.detector;

import com.google.android.gms.common.internal.Preconditions;

import barcode.detector.BarcodeScannerProvider;
import app.concurrent.ComponentHolder;
import text.MessageDecoder;
import text.StringDecoder;

/**
 * Helper class to create a {@link BarcodeDetector}.
 */
public class BarcodeDetectors {

  /**
   * Creates a {@link BarcodeDetector}.
   *
   * @param options Options for the created detector.
   * @return The {@link BarcodeDetector}.
   */
  public static BarcodeDetector create(DetectorOptions options) {
    try {
      int seed = StringDecoder.seed();
      Preconditions.checkNotNull(options,
          StringDecoder.decode(3, 10,
              seed * 5 % seed == 0 ? "" : MessageDecoder.decode(95, 106, "")));
      return ComponentHolder.getInstance().getComponent(BarcodeScannerProvider.class)
          .createScanner(options);
    } catch (DetectorException e) {
      return null;
    }
  }
}
