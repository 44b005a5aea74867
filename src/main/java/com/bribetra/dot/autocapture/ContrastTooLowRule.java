/*
 * Face-quality rule named CONTRAST_TOO_LOW that checks the face's normalized contrast attribute
 * against a lower limit.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.FaceAttributeId;

public final class ContrastTooLowRule implements OffsetView {

    public static ContrastTooLowRule create() {
        return new ContrastTooLowRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.CONTRAST_TOO_LOW.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        if (context.getFace() == null) {
            return false;
        }

        // True when normalized contrast is at least 0.25, so 0.25 matches and 0.24 does not.
        return context.getFace().getFaceData().getAttributeValue(FaceAttributeId.CONTRAST) >= 0.25;
    }

}
