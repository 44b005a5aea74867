/*
 * Checks one frame, which passes only when a face is present and its normalized brightness is 0.9
 * or below, so exactly 0.9 passes and 0.91 fails.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.FaceAttributeId;

public final class BrightnessTooHighRule implements OffsetView {

    public static BrightnessTooHighRule create() {
        return new BrightnessTooHighRule();
    }

    @Override
    public String getName() {
        return FaceQualityIssue.BRIGHTNESS_TOO_HIGH.name();
    }

    @Override
    public boolean matches(CaptureContext context) {
        // A frame with no face fails here; without this check getFace().getFaceData() would throw
        // a NullPointerException.
        if (context.getFace() == null) {
            return false;
        }

        // Together with BrightnessTooLowRule the accepted window of normalized brightness is
        // 0.25 to 0.9.
        return context.getFace().getFaceData().getAttributeValue(FaceAttributeId.BRIGHTNESS) <= 0.9;
    }

}
