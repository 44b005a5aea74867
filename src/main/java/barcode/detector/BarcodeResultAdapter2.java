/*
 * Exposes a zzon result through BarcodeInfo. Each getter reads one zzon method and turns a
 * ResultAdapterException into null or 0. getBoundingBox derives a rectangle from the same corner
 * points that getCornerPoints returns.
 */
package barcode.detector;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_barcode.zzon;

import app.kit.vision.barcode.detector.model.info.BarcodeInfo;

public final class BarcodeResultAdapter2 implements BarcodeInfo {
    public final zzon nativeBarcode;

    public BarcodeResultAdapter2(zzon nativeBarcode) {
        this.nativeBarcode = nativeBarcode;
    }

    @Override
    public final String getRawValue() {
        try {
            return this.nativeBarcode.zzm();
        } catch (ResultAdapterException e) {
            return null;
        }
    }

    @Override
    public final int getValueType() {
        try {
            return this.nativeBarcode.zzb();
        } catch (ResultAdapterException e) {
            return 0;
        }
    }

    /**
     * The box is the minimum and maximum of x and y over all corner points. Example: (10,20),
     * (50,15), (40,60) give Rect(10,15,50,60). An empty array leaves the sentinels in place,
     * giving Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
     */
    @Override
    public final Rect getBoundingBox() {
        try {
            Point[] points = this.nativeBarcode.zzo();
            if (points == null)
                return null;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            int index = 0;
            int count = points.length;
            while (index < count) {
                Point point = points[index];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                // The new y extremes go into temporaries and are assigned after the index moves
                // on, which gives the same result as updating them in place.
                int newMinY = Math.min(minY, point.y);
                int newMaxY = Math.max(maxY, point.y);
                index++;
                minY = newMinY;
                maxY = newMaxY;
            }
            return new Rect(minX, minY, maxX, maxY);
        } catch (ResultAdapterException e) {
            return null;
        }
    }

    @Override
    public final Point[] getCornerPoints() {
        try {
            // Returns the array from zzo as is, with no copy made here.
            return this.nativeBarcode.zzo();
        } catch (ResultAdapterException e) {
            return null;
        }
    }

    @Override
    public final int getFormat() {
        try {
            return this.nativeBarcode.zza();
        } catch (ResultAdapterException e) {
            return 0;
        }
    }
}
