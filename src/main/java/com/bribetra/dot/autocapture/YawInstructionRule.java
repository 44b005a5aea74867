/*
 * Turns a measured value into a yaw instruction. The constructor accepts only a YAW_ANGLE
 * attribute. evaluate checks the value from getBlurScore against the attribute's target range to
 * pick the text and set inRange. It checks the same value against the strict range to set
 * strictlyInRange. It returns a new rule carrying these results and leaves this one unchanged.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

/**
 * Guides user to correct head yaw (turn left/right).
 * Based on {@link QualityAttributeId#YAW_ANGLE}.
 */
public final class YawInstructionRule extends AutoCaptureInstruction {

    public final QualityAttribute attribute;

    /**
     * @param attribute yaw angle quality attribute
     * @throws IllegalArgumentException if {@code attribute} is not a YAW_ANGLE quality attribute
     */
    public YawInstructionRule(@NonNull final QualityAttribute attribute) {
        // Precondition: any other attribute id fails at construction, so evaluate can assume yaw
        // ranges.
        if (attribute.getId() != QualityAttributeId.YAW_ANGLE) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }
        this.attribute = attribute;
    }

    @Override
    public final AutoCaptureInstruction evaluate(@NonNull final FaceMeasurements measurements) {
        // Build a new instance carrying the evaluation result.
        Integer messageResId = null;
        // TOO_LOW maps to the too-left text and TOO_HIGH to the too-right text. Any other status,
        // such as IN_RANGE, leaves the resource id null, so no instruction text is shown.
        switch (attribute.getTargetRange().resolveStatus(measurements.getBlurScore())) {
            case TOO_LOW:
                messageResId = R.string.dot_face_auto_capture_instruction_yaw_too_left;
                break;
            case TOO_HIGH:
                messageResId = R.string.dot_face_auto_capture_instruction_yaw_too_right;
                break;
            default:
                break;
        }
        // A fresh instance holds the result, so this rule stays unchanged and can be evaluated
        // again on later measurements.
        final YawInstructionRule result = new YawInstructionRule(attribute);
        result.instructionTextResId = messageResId;
        result.inRange = attribute.getTargetRange().resolveStatus(measurements.getBlurScore())
                == ValueRange.Status.IN_RANGE;
        // The strict range is a separate check. A value can be inside the target range while
        // strictlyInRange is still false.
        result.strictlyInRange = attribute.getStrictRange().resolveStatus(measurements.getBlurScore().doubleValue())
                == ValueRange.Status.IN_RANGE;
        return result;
    }

    /**
     * The background and text colour are the same fixed resources whatever the evaluation result.
     */
    @Override
    public final int getBackgroundResId() {
        return R.drawable.face_auto_capture_instruction_background;
    }

    @Override
    public final int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }
}
