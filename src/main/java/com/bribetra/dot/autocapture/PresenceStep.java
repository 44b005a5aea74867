/*
 * Evaluates the presence step for one frame's measurements. It builds a new PresenceStep with the
 * face-not-present text. The step is in range, for both the target and strict checks, exactly when
 * the measurements, their detection and its face are all non-null.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;

/**
 * First capture step: holds while the frame's measurements carry a detected face. Its text asks
 * for a face.
 */
public final class PresenceStep extends AutoCaptureInstruction {

    @Override
    public AutoCaptureInstruction evaluate(final FaceMeasurements faceMeasurements) {
        // A null at any level counts as no face instead of throwing.
        final boolean present = faceMeasurements != null
                && faceMeasurements.getDetection() != null
                && faceMeasurements.getDetection().getFace() != null;

        final PresenceStep step = new PresenceStep();
        step.instructionTextResId = R.string.dot_face_auto_capture_instruction_face_not_present;
        step.inRange = present;
        step.strictlyInRange = present;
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
