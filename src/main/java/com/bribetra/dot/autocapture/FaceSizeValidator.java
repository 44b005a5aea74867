/*
 * Rejects a face size below 3 pixels, or below a bound scaled to the longer image side, by
 * throwing IllegalArgumentException.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.image.ImageSize;

public final class FaceSizeValidator implements SizeListener {

    @Override
    public final void onSizeChanged(final int faceSize, final ImageSize imageSize) {
        if (faceSize < 3) {
            throw new IllegalArgumentException("Min face size is 3 pixels, but was " + faceSize);
        }

        // The face must also cover at least 1/120 of the longer image side
        final double minMeasurable = Math.max(imageSize.getWidth(), imageSize.getHeight()) * 10 / 1200.0;

        // Example: a 1920x1080 image gives 1920 * 10 / 1200.0 = 16.0, so a face of 15 pixels fails
        // here even though it passed the 3-pixel check.
        if (faceSize < minMeasurable) {
            throw new IllegalArgumentException("Min face size is 3 pixels, but was " + faceSize);
        }
    }

}
