/*
 * Passes a capture context when its face's pitch angle is at least -8. It fails when the context
 * has no face or the pitch is below -8, and its label is PITCH_TOO_LOW.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.iface.enums.FaceAttributeId;

public final class PitchTooLowRule implements AutoCaptureCondition {


    public static PitchTooLowRule create() {
        return new PitchTooLowRule();
    }


    @Override
    public final boolean test(final CaptureContext captureContext) {



        final DetectedFace detectedFace = captureContext.getFace();

        // A missing face counts as a failed check, not a passed one.
        if (detectedFace == null) {
            return false;
        }

        final float pitchAngleValue = captureContext.getFace().getFaceData().getAttribute(FaceAttributeId.PITCH_ANGLE);
        boolean result;

        // Example: a pitch of -8.0 passes and -8.5 fails; NaN also fails because NaN >= -8 is
        // false.
        if(pitchAngleValue >= -8){
            result = true;
        }else{
            result = false;
        }


        return result;
    }

    @Override
    public final String getLabel() {
        return FaceQualityIssue.PITCH_TOO_LOW.name();
    }

}
