/*
 * Wraps one BgrRawImage; a list of these reaches onFinished together with the score after
 * onLivenessDone.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import com.bribetra.dot.face.image.BgrRawImage;

public final class SegmentImage {

    public final BgrRawImage image;

    public SegmentImage(final BgrRawImage image) {
        this.image = image;
    }

    public static SegmentImage of(final BgrRawImage image) {
        return new SegmentImage(image);
    }

    public BgrRawImage getImage() {
        return image;
    }
}
