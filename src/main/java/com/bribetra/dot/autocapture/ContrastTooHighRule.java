/*
 * Face-quality rule named CONTRAST_TOO_HIGH that checks the face's normalized contrast attribute
 * against an upper limit.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.FaceAttributeId;

public final class ContrastTooHighRule implements OffsetView {

    public static ContrastTooHighRule create() {
        return new ContrastTooHighRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.CONTRAST_TOO_HIGH.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        if (context.getFace() == null) {
            return false;
        }

        // True when normalized contrast is at most 0.8, so 0.8 matches and 0.81 does not. A
        // missing face gives false.
        return context.getFace().getFaceData().getAttributeValue(FaceAttributeId.CONTRAST) <= 0.8;
    }
}
