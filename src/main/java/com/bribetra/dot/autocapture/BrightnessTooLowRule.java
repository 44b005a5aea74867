/*
 * Checks one frame, which passes only when a face is present and its normalized brightness is at
 * least 0.25, so 0.25 passes and 0.24 fails.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.FaceAttributeId;

public final class BrightnessTooLowRule implements OffsetView {

    public static BrightnessTooLowRule create() {
        return new BrightnessTooLowRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.BRIGHTNESS_TOO_LOW.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        // A frame without a face fails here, which also keeps the attribute lookup below from
        // dereferencing a null face.
        if (context.getFace() == null) {
            return false;
        }

        // Together with BrightnessTooHighRule the accepted window of normalized brightness is
        // 0.25 to 0.9.
        return context.getFace().getFaceData().getAttributeValue(FaceAttributeId.BRIGHTNESS) >= 0.25;
    }

}
