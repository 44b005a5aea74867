/*
 * Face-quality rule named SIZE_TOO_LARGE that checks the face size relative to the image's shorter
 * side.
 */
package com.bribetra.dot.autocapture;

public final class SizeTooLargeRule implements OffsetView {

    public static SizeTooLargeRule create() {
        return new SizeTooLargeRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.SIZE_TOO_LARGE.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        if (context.getPosition() == null) {
            return false;
        }

        // True when the ratio is at most 0.8. A missing position gives false.
        return context.getPosition().getSizeToImageShorterSideRatio() <= 0.8d;
    }
}
