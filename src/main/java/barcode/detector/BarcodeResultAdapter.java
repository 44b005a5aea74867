/*
 * Exposes the fields of a detector result zzq through BarcodeInfo. Each getter reads one field and
 * returns null or 0 if ResultReadException is raised.
 */
package barcode.detector;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

import app.kit.vision.barcode.detector.model.info.BarcodeInfo;

/**
 * An adapter to convert {@link zzq} to {@link BarcodeInfo}.
 */
public final class BarcodeResultAdapter implements BarcodeInfo {

  /**
   * The corner array zze feeds both getCornerPoints and the derived bounding box.
   */
  public final zzq barcode;

  public BarcodeResultAdapter(zzq barcode) {
    this.barcode = barcode;
  }

  @Override
  public final String getRawValue() {
    try {
      return barcode.zzb;
    } catch (ResultReadException e) {
      return null;
    }
  }

  @Override
  public final int getValueType() {
    try {
      return barcode.zzd;
    } catch (ResultReadException e) {
      return 0;
    }
  }

  @Override
  public final Rect getBoundingBox() {
    try {
      // Without corners there is no box to derive.
      if (barcode.zze == null) {
        return null;
      }
      int left = Integer.MAX_VALUE;
      int top = Integer.MAX_VALUE;
      int right = Integer.MIN_VALUE;
      int bottom = Integer.MIN_VALUE;
      // Min and max over all corners; for example, corners (10,20), (50,25) and (48,70) give
      // Rect(10,20,50,70). An empty array leaves the extremes, Rect(MAX,MAX,MIN,MIN).
      for (int index = 0; index < barcode.zze.length; index++) {
        Point point = barcode.zze[index];
        left = Math.min(left, point.x);
        right = Math.max(right, point.x);
        top = Math.min(top, point.y);
        bottom = Math.max(bottom, point.y);
      }
      return new Rect(left, top, right, bottom);
    } catch (ResultReadException e) {
      return null;
    }
  }

  @Override
  public final Point[] getCornerPoints() {
    try {
      // Returns the stored array itself, so whoever receives it shares it with this adapter.
      return barcode.zze;
    } catch (ResultReadException e) {
      return null;
    }
  }

  @Override
  public final int getFormat() {
    try {
      return barcode.zza;
    } catch (ResultReadException e) {
      return 0;
    }
  }
}
