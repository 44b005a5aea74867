/*
 * Auto-capture instruction tied to the PROXIMITY quality attribute. evaluate builds a fresh
 * instruction whose range flags and text resource come from applying the attribute's target and
 * strict ranges to a measurement.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class ProximityInstruction extends AutoCaptureInstruction {

    public final QualityAttribute attribute;

    /**
     * Rejects any attribute whose id is not PROXIMITY, so evaluate always works with proximity
     * ranges.
     */
    public ProximityInstruction(@NonNull QualityAttribute attribute) {
        if (attribute.getId() != QualityAttributeId.PROXIMITY) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }

        this.attribute = attribute;
    }

    @DrawableRes
    @Override
    public int getBackgroundResId() {
        return R.drawable.face_auto_capture_instruction_background;
    }

    @ColorRes
    @Override
    public int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }

    @Override
    public AutoCaptureInstruction evaluate(@NonNull FaceMeasurements measurements) {
        // Each call returns a new instance, so this instruction's own fields are never changed.
        final AutoCaptureInstruction result = new ProximityInstruction(attribute);

        // inRange follows the target range and strictlyInRange follows the strict range. Both are
        // fed the measurement's yaw value.
        result.inRange = attribute.getTargetRange().resolveStatus(measurements.getYaw()) == ValueRange.Status.IN_RANGE;
        result.strictlyInRange = attribute.getStrictRange().resolveStatus(measurements.getYaw()) == ValueRange.Status.IN_RANGE;

        // TOO_LOW maps to the too-close text and TOO_HIGH to the too-far text. IN_RANGE and any
        // other status fall back to the centering text.
        switch (attribute.getTargetRange().resolveStatus(measurements.getYaw())) {
            case TOO_LOW:
                result.instructionTextResId = R.string.dot_face_auto_capture_instruction_face_too_close;
                break;
            case TOO_HIGH:
                result.instructionTextResId = R.string.dot_face_auto_capture_instruction_face_too_far;
                break;
            case IN_RANGE:
            default:
                result.instructionTextResId = R.string.dot_face_auto_capture_instruction_face_centering;
                break;
        }

        return result;
    }
}
