package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;

/**
 * One step of face auto capture. evaluate gives a new step for a frame's measurements, which tells
 * whether the step holds (its target range) and still holds once later steps are reached (its
 * strict range), and which instruction to show while it does not.
 */
public abstract class AutoCaptureInstruction {

    /**
     * Text shown while the step does not hold, or null.
     */
    public Integer instructionTextResId;

    public boolean inRange;

    public boolean strictlyInRange;

    public abstract AutoCaptureInstruction evaluate(FaceMeasurements faceMeasurements);

    public abstract int getTextColorResId();

    public abstract int getBackgroundResId();

    public Integer getInstructionTextResId() {
        return instructionTextResId;
    }

    /**
     * Size of the placeholder circle in percent.
     */
    public int getCircleSize() {
        return 100;
    }

    public Integer getOutlineColorResId() {
        return R.color.dot_face_auto_capture_circle_outline;
    }

    public boolean isInRange() {
        return inRange;
    }

    public boolean isStrictlyInRange() {
        return strictlyInRange;
    }
}
