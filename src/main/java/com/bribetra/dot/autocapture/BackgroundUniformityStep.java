/*
 * Evaluates background uniformity as one step in the auto-capture instruction sequence. The
 * constructor accepts only a quality attribute with the BACKGROUND_UNIFORMITY id. evaluate checks
 * a score from the face measurements against the attribute's target and strict ranges. It then
 * returns a new step that carries an instruction text resource and two range flags, and leaves
 * this instance unchanged.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class BackgroundUniformityStep extends AutoCaptureInstruction {



    public final QualityAttribute attribute;


    public BackgroundUniformityStep(final QualityAttribute attribute) {

        // Any other id is rejected here, so the ranges that evaluate uses always belong to a
        // background-uniformity attribute.
        if (attribute.getId() != QualityAttributeId.BACKGROUND_UNIFORMITY) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }

        this.attribute = attribute;
    }

    /**
     * Each call builds a fresh step, so callers must store the returned instance to see the new
     * text and range flags.
     */
    @Override
    public final AutoCaptureInstruction evaluate(final FaceMeasurements faceMeasurements) {


        Integer missingReason = null;

        final Double value = faceMeasurements.getOcclusionScore();
        // A null score throws IllegalStateException and does not resolve any range status.
        if(value == null) throw new IllegalStateException("Background Uniformity is not being calculated.");
        final ValueRange.Status targetRangeStatus = attribute.getTargetRange().resolveStatus(value);

        // Only TOO_LOW sets an instruction text; TOO_HIGH and IN_RANGE leave it null.
        switch (targetRangeStatus) {
            case TOO_LOW:
                missingReason = R.string.dot_face_auto_capture_instruction_background_nonuniform;
                break;
            default: //NOP
                break;
        }


        final BackgroundUniformityStep updatedStep = new BackgroundUniformityStep(attribute);
        updatedStep.instructionTextResId = missingReason;
        // inRange checks the target range and strictlyInRange checks the strict range.
        // CaptureStateMachine advances past the current step on the first flag and requires the
        // second from steps already passed.
        updatedStep.inRange = attribute.getTargetRange().resolveStatus(faceMeasurements.getOcclusionScore()) == ValueRange.Status.IN_RANGE;
        updatedStep.strictlyInRange = attribute.getStrictRange().resolveStatus(faceMeasurements.getOcclusionScore()) == ValueRange.Status.IN_RANGE;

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
