/*
 * Rejects any minimum face size below 12 pixels by throwing IllegalArgumentException whenever the
 * size changes.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.image.ImageSize;

public final class MinFaceSizeValidator implements SizeListener {

    private static final int MIN_WIDTH = 12;


    @Override
    public final void onSizeChanged(int minFaceSize, ImageSize imageSize) {
        // For example, 11 throws and 12 passes. The image size argument is not consulted.
        if (minFaceSize < MIN_WIDTH) {
            throw new IllegalArgumentException("Min face size is " + MIN_WIDTH + " pixels, but was " + minFaceSize);
        }
    }
}
