/*
 * Builds the mouth status instruction by placing measurements.getHeadTilt() within the attribute's
 * target and strict ranges. evaluate creates a new instance. The result carries text only when the
 * value is below the target range, plus flags for membership in each range. Background and text
 * colour are fixed resources.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class MouthStatusInstruction extends AutoCaptureInstruction {

    public final QualityAttribute attribute;

    @Override
    public final int getBackgroundResId() {
        return R.drawable.face_auto_capture_instruction_background;
    }

    @Override
    public final int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }

    /**
     * Any attribute whose id is not MOUTH_STATUS is rejected here, so evaluate may assume it.
     */
    public MouthStatusInstruction(final QualityAttribute attribute) {
        if (attribute.getId() != QualityAttributeId.MOUTH_STATUS) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }

        this.attribute = attribute;
    }

    @Override
    public final AutoCaptureInstruction evaluate(final FaceMeasurements measurements) {
        final Integer text;

        // Only TOO_LOW yields text. A value above the target range gets null text but still leaves
        // inRange false.
        switch (attribute.getTargetRange().resolveStatus(measurements.getHeadTilt())) {
            case TOO_LOW: {
                text = R.string.dot_face_auto_capture_instruction_mouth_status_low;
                break;
            }

            case IN_RANGE:
            case TOO_HIGH:
            default: {
                text = null;
                break;
            }
        }

        final AutoCaptureInstruction result = new MouthStatusInstruction(attribute);
        result.instructionTextResId = text;
        // Each range is resolved on its own. A value in the target range but outside the strict
        // one gives inRange true and strictlyInRange false.
        result.inRange = attribute.getTargetRange().resolveStatus(measurements.getHeadTilt()) == ValueRange.Status.IN_RANGE;
        result.strictlyInRange = attribute.getStrictRange().resolveStatus(measurements.getHeadTilt()) == ValueRange.Status.IN_RANGE;

        return result;
    }
}
