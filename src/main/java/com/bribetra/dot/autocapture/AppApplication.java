package com.bribetra.dot.autocapture;

import app.geometry.IntPoint;

import com.bribetra.dot.image.ImageSize;

/**
 * The normalizations that FaceValidator scores a detected face with.
 */
public final class AppApplication {

    /**
     * Distance of the face center from the image center, as a share of the image's shorter side:
     * 0 for a centered face.
     */
    public static double normalizeFaceCenter(final IntPoint faceCenter, final ImageSize imageSize) {
        final double dx = faceCenter.getX() - imageSize.getWidth() / 2.0;
        final double dy = faceCenter.getY() - imageSize.getHeight() / 2.0;
        return Math.hypot(dx, dy) / Math.min(imageSize.getWidth(), imageSize.getHeight());
    }

    /**
     * 0.5 when the face size equals the reference size, higher for a smaller (farther) face and
     * lower for a larger (closer) one; a face twice the reference gives 0.
     */
    public static double normalizeFaceSize(final double faceSize, final int referenceSize) {
        return 1.0 - faceSize / (2.0 * referenceSize);
    }

    /**
     * The lighting score: the face confidence score weighted by the shadow score, both in 0-1.
     */
    public static double combineScores(final double confidenceScore, final double shadowScore) {
        return confidenceScore * shadowScore;
    }
}
