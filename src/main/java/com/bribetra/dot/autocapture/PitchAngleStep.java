/*
 * Evaluates the pitch step of the auto-capture instruction sequence. The constructor accepts only
 * a PITCH_ANGLE quality attribute. evaluate resolves the hotspots score from the measurements
 * against the target range to choose a too-low or too-high instruction. It returns a new step
 * whose inRange and strictlyInRange flags come from the target and strict ranges.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class PitchAngleStep extends AutoCaptureInstruction {



    public final QualityAttribute attribute;


    public PitchAngleStep(final QualityAttribute attribute) {


        // Any other id throws, so the ranges used in evaluate always come from a pitch attribute.
        if (attribute.getId() != QualityAttributeId.PITCH_ANGLE) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }

        this.attribute = attribute;
    }

    @Override
    public final AutoCaptureInstruction evaluate(final FaceMeasurements faceMeasurements) {

        Integer missingReason = null;

        // The same getHotspotsScore value is resolved again below to set both range flags.
        final ValueRange.Status targetRangeStatus = attribute.getTargetRange().resolveStatus(faceMeasurements.getHotspotsScore());

        // TOO_LOW and TOO_HIGH each select their own instruction text; IN_RANGE leaves it null.
        switch (targetRangeStatus) {
            case TOO_LOW:
                missingReason = R.string.dot_face_auto_capture_instruction_pitch_too_low;
                break;
            case TOO_HIGH:
                missingReason = R.string.dot_face_auto_capture_instruction_pitch_too_high;
                break;
            case IN_RANGE:
                break;
        }

        final PitchAngleStep updatedStep = new PitchAngleStep(attribute);
        updatedStep.instructionTextResId = missingReason;
        updatedStep.inRange = attribute.getTargetRange().resolveStatus(faceMeasurements.getHotspotsScore()) == ValueRange.Status.IN_RANGE;
        // A score can sit inside the target range but outside the strict one. CaptureStateMachine
        // then still advances past this step, but returns to it on a later frame once it is behind
        // the current step.
        updatedStep.strictlyInRange = attribute.getStrictRange().resolveStatus(faceMeasurements.getHotspotsScore()) == ValueRange.Status.IN_RANGE;

        return updatedStep;
    }

    @Override
    public final int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.face_auto_capture_instruction_background;
    }

}
