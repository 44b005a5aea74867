package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

/**
 * Capture step for the face position: the distance of the face center from the frame center
 * (FaceValidator stores it as the measurements' pitch) checked against the POSITION attribute's
 * target and strict ranges. Its text asks to center the face.
 */
public final class PositionStep extends AutoCaptureInstruction {

    public final QualityAttribute attribute;

    public PositionStep(final QualityAttribute attribute) {
        if (attribute.getId() != QualityAttributeId.POSITION) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }
        this.attribute = attribute;
    }

    @Override
    public AutoCaptureInstruction evaluate(final FaceMeasurements measurements) {
        final PositionStep step = new PositionStep(attribute);
        step.instructionTextResId = R.string.dot_face_auto_capture_instruction_face_centering;
        step.inRange = attribute.getTargetRange().resolveStatus(measurements.getPitch()) == ValueRange.Status.IN_RANGE;
        step.strictlyInRange = attribute.getStrictRange().resolveStatus(measurements.getPitch()) == ValueRange.Status.IN_RANGE;
        return step;
    }

    @Override
    public int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.face_auto_capture_instruction_background;
    }
}
