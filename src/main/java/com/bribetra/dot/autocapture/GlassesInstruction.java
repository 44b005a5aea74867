/*
 * Produces a glasses instruction from a frame's glass score. evaluate builds a new instruction on
 * every call. A TOO_HIGH status against the target range sets the glasses-present text; every
 * other status leaves the text null. inRange and strictlyInRange record whether the score lies
 * inside the target range and the strict range respectively.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class GlassesInstruction extends AutoCaptureInstruction {
    public final QualityAttribute attribute;

    public GlassesInstruction(QualityAttribute qualityAttribute) {
        // Only a GLASS_STATUS attribute is accepted, so the ranges evaluate reads always belong to
        // the glass score.
        if (qualityAttribute.getId() != QualityAttributeId.GLASS_STATUS) {
            throw new IllegalArgumentException("Unexpected argument " + qualityAttribute.getId());
        }
        this.attribute = qualityAttribute;
    }

    // Return new GlassesInstruction
    @Override
    public final AutoCaptureInstruction evaluate(FaceMeasurements faceMeasurements) {
        // A null score means the glass score is not being computed for these measurements. In that
        // case evaluate throws rather than producing an instruction.
        if (faceMeasurements.getGlassScore() == null) {
            throw new IllegalStateException("Glass status is not being calculated.");
        }
        Integer stringResId = null;
        switch (attribute.getTargetRange().resolveStatus(faceMeasurements.getGlassScore())) {
            case TOO_HIGH:
                stringResId = R.string.dot_face_auto_capture_instruction_glasses_present;
                break;
            default:
                break;
        }

        // Creating new glasses instruction
        AutoCaptureInstruction glasses = new GlassesInstruction(this.attribute);
        glasses.instructionTextResId = stringResId;
        // The target status is resolved again here from the same inputs rather than reused from
        // the switch above.
        glasses.inRange = (attribute.getTargetRange().resolveStatus(faceMeasurements.getGlassScore()) == ValueRange.Status.IN_RANGE);
        glasses.strictlyInRange = (attribute.getStrictRange().resolveStatus(faceMeasurements.getGlassScore().doubleValue()) == ValueRange.Status.IN_RANGE);
        return glasses;
    }

    @Override
    public final int getBackgroundResId() {
        // The background and text colour are fixed resources that do not depend on the evaluated
        // score.
        return R.drawable.face_auto_capture_instruction_background;
    }

    @Override
    public final int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }
}
