/*
 * Pairs a BGR image with minimum and maximum face sizes in pixels; the constructor checks nothing,
 * so FaceImageFactory.create is where the bounds are derived and validated.
 */
package com.bribetra.dot.face.image;

public final class FaceImage {

    public final BgrRawImage image;

    /**
     * Both sizes are pixel lengths, not ratios.
     */
    public final int minFaceSizePixels;

    public final int maxFaceSizePixels;

    public FaceImage(final BgrRawImage image, final int minFaceSizePixels, final int maxFaceSizePixels) {
        this.image = image;
        this.minFaceSizePixels = minFaceSizePixels;
        this.maxFaceSizePixels = maxFaceSizePixels;
    }

    public static FaceImage of(final BgrRawImage image, final int minFaceSizePixels, final int maxFaceSizePixels) {
        return new FaceImage(image, minFaceSizePixels, maxFaceSizePixels);
    }

    public BgrRawImage getImage() {
        return image;
    }

    public int getMaxFaceSizePixels() {
        return maxFaceSizePixels;
    }

    public int getMinFaceSizePixels() {
        return minFaceSizePixels;
    }
}
