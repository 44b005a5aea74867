/*
 * Gives the maximum image bounds and a decode sample size for BitmapFactory options.
 */
package app.api;

import android.graphics.BitmapFactory;

public interface ImageSizer {
    int getMaxWidth();
    int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight);
    int getMaxHeight();
}
