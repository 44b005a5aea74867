/*
 * Face-quality rule named SIZE_TOO_SMALL that checks the face size relative to the image's shorter
 * side.
 */
package com.bribetra.dot.autocapture;

public final class SizeTooSmallRule implements OffsetView {

    public static SizeTooSmallRule create() {
        return new SizeTooSmallRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.SIZE_TOO_SMALL.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        if (context.getPosition() == null) {
            return false;
        }

        // True when the ratio is at least 0.64, so a ratio of 0.7 satisfies both this rule and the
        // 0.8 upper-limit rule.
        return context.getPosition().getSizeToImageShorterSideRatio() >= 0.64d;
    }

}
