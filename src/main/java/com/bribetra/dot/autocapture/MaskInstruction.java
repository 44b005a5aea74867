/*
 * Builds the mask instruction by placing measurements.getBoundsOverlap() within the attribute's
 * target and strict ranges. evaluate returns a new instance each time. The result carries text
 * only when the value is above the target range, plus flags for membership in each range.
 * Background and text colour are fixed resources.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class MaskInstruction extends AutoCaptureInstruction {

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
     * Any attribute other than MASK is rejected here, so evaluate can rely on the id.
     */
    public MaskInstruction(final QualityAttribute attribute) {
        if (attribute.getId() != QualityAttributeId.MASK) {
            throw new IllegalArgumentException("Unexpected argument " + attribute.getId());
        }

        this.attribute = attribute;
    }

    @Override
    public final AutoCaptureInstruction evaluate(final FaceMeasurements measurements) {
        final Integer text;

        // Only TOO_HIGH yields the mask-present text. A value below the target range gets null
        // text, yet inRange is still false.
        switch (attribute.getTargetRange().resolveStatus(measurements.getBoundsOverlap())) {
            case TOO_HIGH: {
                text = R.string.dot_face_auto_capture_instruction_mask_present;
                break;
            }

            case IN_RANGE:
            case TOO_LOW:
            default: {
                text = null;
                break;
            }
        }

        final AutoCaptureInstruction result = new MaskInstruction(attribute);
        result.instructionTextResId = text;
        // The ranges are checked separately. A value can sit in the target range while outside the
        // strict one, giving inRange true and strictlyInRange false.
        result.inRange = attribute.getTargetRange().resolveStatus(measurements.getBoundsOverlap()) == ValueRange.Status.IN_RANGE;
        result.strictlyInRange = attribute.getStrictRange().resolveStatus(measurements.getBoundsOverlap()) == ValueRange.Status.IN_RANGE;

        return result;
    }
}
