/*
 * Turns face-size ratios into a FaceImage with pixel bounds: create requires the detection
 * category to be active, validates the image and ratios, scales both ratios by the image's shorter
 * side, and has a newly created detector check the resulting minimum. The safe variant rewords a
 * detector IllegalArgumentException as a too-low ratio.
 */
package com.bribetra.dot.face.image;

import com.bribetra.dot.autocapture.DetectorFactory;
import com.bribetra.dot.autocapture.IntPair;
import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.image.ImageSize;

public final class FaceImageFactory {

    public static FaceImage create(final BgrRawImage bgrRawImage, final double minFaceSizeRatio, final double maxFaceSizeRatio) {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.DETECTION);

        if (bgrRawImage == null) {
            throw new IllegalArgumentException("'bgrRawImage' must not be null");
        }

        if (Double.compare(minFaceSizeRatio, 0D) < 0) {
            throw new IllegalArgumentException("'minFaceSizeRatio' must not be < 0.0");
        }

        // Together the three checks require 0 <= min < max <= 1; a NaN in either ratio is
        // rejected, since Double.compare orders NaN above every number.
        if (Double.compare(minFaceSizeRatio, maxFaceSizeRatio) >= 0) {
            throw new IllegalArgumentException("'minFaceSizeRatio' must not be >= 'maxFaceSizeRatio'");
        }

        if (Double.compare(maxFaceSizeRatio, 1D) > 0) {
            throw new IllegalArgumentException("'maxFaceSizeRatio' must not be > 1.0");
        }

        // Example: a 640x480 image with ratios 0.1 and 0.5 uses 480, giving 48 and 240 pixels.
        final double floatMinDimension = Math.min(bgrRawImage.getSize().getWidth(), bgrRawImage.getSize().getHeight());
        final IntPair absoluteMinMaxFaceSize = IntPair.of((int) Math.round(floatMinDimension * minFaceSizeRatio),
                (int) Math.round(floatMinDimension * maxFaceSizeRatio));

        validateMinFaceSizeSafely(absoluteMinMaxFaceSize.getFirst(), bgrRawImage.getSize());

        return FaceImage.of(bgrRawImage, absoluteMinMaxFaceSize.getFirst(), absoluteMinMaxFaceSize.getSecond());
    }

    public static void validateMinFaceSize(final int minFaceSizePixels, final ImageSize size) {
        DetectorFactory.create().onSizeChanged(minFaceSizePixels, size);
    }

    public static void validateMinFaceSizeSafely(final int minFaceSizePixels, final ImageSize size) {
        try {
            validateMinFaceSize(minFaceSizePixels, size);
        } catch (final IllegalArgumentException e) {
            throw new IllegalArgumentException("'minFaceSizeRatio' is too low.", e);
        }
    }

}
