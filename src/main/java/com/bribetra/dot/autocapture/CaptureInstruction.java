package com.bribetra.dot.autocapture;

import app.geometry.IntPoint;

/**
 * What the face auto-capture screen shows for a state: the face's size and center, the placeholder
 * circle's size (the stay-still progress) and outline colour, and the instruction's text, text
 * colour and background.
 */
public final class CaptureInstruction {

    public final Integer faceSize;
    public final IntPoint center;
    public final int circleSize;
    public final Integer outlineColorResId;
    public final Integer instructionTextResId;
    public final int textColorResId;
    public final int backgroundResId;
    public final CaptureSettings captureSettings;
    public final CaptureStateMachine.State state;

    public CaptureInstruction(final Integer faceSize, final IntPoint center, final int circleSize, final Integer outlineColorResId,
                              final Integer instructionTextResId, final int textColorResId, final int backgroundResId,
                              final CaptureSettings captureSettings, final CaptureStateMachine.State state) {
        this.faceSize = faceSize;
        this.center = center;
        this.circleSize = circleSize;
        this.outlineColorResId = outlineColorResId;
        this.instructionTextResId = instructionTextResId;
        this.textColorResId = textColorResId;
        this.backgroundResId = backgroundResId;
        this.captureSettings = captureSettings;
        this.state = state;
    }

    public CaptureStateMachine.State getState() {
        return state;
    }

    public CaptureSettings getLayout() {
        return captureSettings;
    }

    /**
     * The face's position: its center.
     */
    public IntPoint getFace() {
        return center;
    }

    /**
     * The stay-still progress: the circle's size in percent.
     */
    public Integer getSizeRatio() {
        return circleSize;
    }

    /**
     * The face's size in pixels.
     */
    public Integer getScale() {
        return faceSize;
    }

    public int getInstructionColor() {
        return textColorResId;
    }

    public int getInstructionText() {
        return instructionTextResId;
    }

    public int getInstructionBackground() {
        return backgroundResId;
    }
}
