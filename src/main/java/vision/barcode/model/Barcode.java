/*
 * Holds one detected barcode: it keeps the BarcodeInfo source and, at construction, a bounding box
 * and corners mapped through an optional matrix. The getters delegate to the source and return
 * fallbacks when BarcodeException is raised.
 */
package vision.barcode.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import app.kit.vision.barcode.detector.model.info.BarcodeInfo;
import app.image.convert.RotationUtils;

/**
 * A barcode detected in an image.
 */
public class Barcode {

  public final BarcodeInfo info;
  public final Rect boundingBox;
  public final Point[] cornerPoints;

  @KeepForSdk
  public Barcode(BarcodeInfo info, Matrix matrix) {
    // A null info fails here, before any mapping.
    this.info = Preconditions.checkNotNull(info);

    Rect boundingBox = info.getBoundingBox();
    // Mapping is skipped when either the box or the matrix is null, so coordinates stay as
    // reported.
    if (boundingBox != null && matrix != null) {
      RotationUtils.mapRect(boundingBox, matrix);
    }
    this.boundingBox = boundingBox;

    Point[] cornerPoints = info.getCornerPoints();
    if (cornerPoints != null && matrix != null) {
      RotationUtils.mapPoints(cornerPoints, matrix);
    }
    // Stored as returned by info and mapped in place, not copied.
    this.cornerPoints = cornerPoints;
  }

  /** The barcode format; -1 for a format of 0 or above 4096. */
  public int getFormat() {
    try {
      int format = info.getFormat();
      // For example, 4096 is kept, while 8192 and 0 both become -1.
      if (format > 4096 || format == 0) {
        return -1;
      } else {
        return format;
      }
    } catch (BarcodeException e) {
      return 0;
    }
  }

  /** The raw value of the detected barcode. */
  public String getRawValue() {
    try {
      return info.getRawValue();
    } catch (BarcodeException e) {
      return null;
    }
  }

  /** The value type of the detected barcode. */
  public int getValueType() {
    try {
      return info.getValueType();
    } catch (BarcodeException e) {
      return 0;
    }
  }
}
