/*
 * Names each auto-capture step and stores the fully qualified name of the class that implements
 * it, read from Class.getName() when the enum initializes. Several constants share names with
 * QualityAttributeId constants. PRESENCE has no counterpart there.
 */
package com.bribetra.dot.face.autocapture.steps;

import com.bribetra.dot.autocapture.GlassesInstruction;
import com.bribetra.dot.autocapture.YawInstructionRule;
import com.bribetra.dot.autocapture.LightCaptureState;
import com.bribetra.dot.autocapture.MaskInstruction;
import com.bribetra.dot.autocapture.EyeStatusInstruction;
import com.bribetra.dot.autocapture.MouthStatusInstruction;
import com.bribetra.dot.autocapture.BackgroundUniformityStep;
import com.bribetra.dot.autocapture.PitchAngleStep;
import com.bribetra.dot.autocapture.PositionStep;
import com.bribetra.dot.autocapture.PresenceStep;
import com.bribetra.dot.autocapture.ProximityInstruction;

public enum CaptureStepId {

    PRESENCE(PresenceStep.class.getName()),
    PROXIMITY(ProximityInstruction.class.getName()),
    POSITION(PositionStep.class.getName()),
    BACKGROUND_UNIFORMITY(BackgroundUniformityStep.class.getName()),
    PITCH_ANGLE(PitchAngleStep.class.getName()),
    YAW_ANGLE(YawInstructionRule.class.getName()),
    EYE_STATUS(EyeStatusInstruction.class.getName()),
    GLASS_STATUS(GlassesInstruction.class.getName()),
    MASK(MaskInstruction.class.getName()),
    MOUTH_STATUS(MouthStatusInstruction.class.getName()),
    LIGHT(LightCaptureState.class.getName()),
    ;

    /**
     * refers to a name of extracted class
     */
    public final String captureStepName;

    /**
     * The stored string follows the referenced class. Renaming or moving that class changes the
     * value that callers of getCaptureStepName receive.
     */
    CaptureStepId(String captureStepName) {
        this.captureStepName = captureStepName;
    }

    public String getCaptureStepName() {
        return captureStepName;
    }

}
