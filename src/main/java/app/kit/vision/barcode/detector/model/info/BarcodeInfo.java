package app.kit.vision.barcode.detector.model.info;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a barcode detector found: the value, its type and format, and where it lies in the image.
 */
public interface BarcodeInfo {

    String getRawValue();

    int getValueType();

    Rect getBoundingBox();

    Point[] getCornerPoints();

    int getFormat();
}
