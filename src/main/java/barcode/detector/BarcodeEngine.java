/*
 * Declares the engine contract: report model availability, detect barcodes in an image, release
 * resources.
 */
package barcode.detector;

import java.util.List;

import vision.barcode.model.Barcode;
import app.common.ErrorCodeException;
import vision.frame.VisionImage;

public interface BarcodeEngine {
    boolean isModelAvailable();

    List<Barcode> detect(VisionImage visionImage) throws ErrorCodeException;

    void release();
}
