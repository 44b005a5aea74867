package app.image.convert;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.common.annotation.KeepForSdk;

import strings.MessageStringTable;
import app.strings.StringHelper;

/**
 * Utility class for image rotation.
 */
@KeepForSdk
public class RotationUtils {

  /**
   * Returns an index corresponding to the {@code rotation}. If the {@code rotation} is not one of
   * 0, 90, 180 or 270, then an {@code IllegalArgumentException} is thrown.
   */
  @KeepForSdk
  public static int toRotationIndex(int rotation) {
    switch (rotation) {
      case 0:
        return 0;
      case 90:
        return 1;
      case 180:
        return 2;
      case 270:
        return 3;
      default:
        try {
          int check;
          throw new IllegalArgumentException(
                  MessageStringTable.decode((check = MessageStringTable.seed()) * 5 % check == 0
                          ? "" : StringHelper.decode("", 118), 4, 82)
                          + rotation);
        } catch (RotationException e) {
          return 0;
        }
    }
  }

  /**
   * Maps the given array of {@code android.graphics.Point} using the given {@code matrix}.
   */
  @KeepForSdk
  public static void mapPoints(Point[] points, Matrix matrix) {
    try {
      float[] coords = new float[points.length + points.length];
      for (int i = 0; i < points.length; i++) {
        int i2 = i + i;
        coords[i2] = (float) points[i].x;
        coords[i2 + 1] = (float) points[i].y;
      }
      matrix.mapPoints(coords);
      for (int i = 0; i < points.length; i++) {
        int i2 = i + i;
        points[i].set((int) coords[i2], (int) coords[i2 + 1]);
      }
    } catch (RotationException e) {
    }
  }

  /** Maps the given android.graphics.Rect using the given matrix. */
  @KeepForSdk
  public static void mapRect(Rect rect, Matrix matrix) {
    try {
      RectF rectF = new RectF(rect);
      matrix.mapRect(rectF);
      rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    } catch (RotationException e) {
    }
  }
}
