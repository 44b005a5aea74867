package com.bribetra.dot.autocapture;

import com.bribetra.dot.image.ImageSize;

/**
 * Sizes of images turned by a rotation in degrees.
 */
public final class ImageRotations {

    private ImageRotations() {
    }

    /** The size as it stands after the rotation: sides swap at 90 and 270 degrees. */
    public static ImageSize rotate(final int rotationDegrees, final ImageSize size) {
        final int quarterTurns = ((rotationDegrees % 360) + 360) % 360 / 90;
        return quarterTurns % 2 == 0 ? size : ImageSize.of(size.getHeight(), size.getWidth());
    }
}
