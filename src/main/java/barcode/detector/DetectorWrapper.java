/*
 * Adapts the callback from zzng to BarcodeDetector.buildImageMetrics. logDetection creates a new
 * one for each attempt, and it returns null on ImageLogException.
 */
package barcode.detector;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjs;
import com.google.android.gms.internal.mlkit_vision_barcode.zznp;

public final class DetectorWrapper {
    public final BarcodeDetector detector;

    public DetectorWrapper(BarcodeDetector barcodeDetector) {
        this.detector = barcodeDetector;
    }

    /**
     * A result that is not a zzdy throws ClassCastException, which the catch above does not
     * handle.
     */
    public final zznp detectImage(Object result, int flags, zzjs info) {
        try {
            return detector.buildImageMetrics((zzdy)result, flags, info);
        } catch (ImageLogException e) {
            return null;
        }
    }
}
