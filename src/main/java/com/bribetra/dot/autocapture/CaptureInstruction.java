package com.bribetra.dot.autocapture;

import app.geometry.IntPoint;

import com.bribetra.iface.Face;

/**
 * What the face auto-capture screen shows for a state: the face and its center, the placeholder
 * circle's size and outline colour, and the instruction's text, text colour and background.
 */
public final class CaptureInstruction {

    public final Face face;
    public final IntPoint center;
    public final int circleSize;
    public final Integer outlineColorResId;
    public final Integer instructionTextResId;
    public final int textColorResId;
    public final int backgroundResId;
    public final CaptureSettings captureSettings;
    public final CaptureStateMachine.State state;

    public CaptureInstruction(final Face face, final IntPoint center, final int circleSize, final Integer outlineColorResId,
                              final Integer instructionTextResId, final int textColorResId, final int backgroundResId,
                              final CaptureSettings captureSettings, final CaptureStateMachine.State state) {
        this.face = face;
        this.center = center;
        this.circleSize = circleSize;
        this.outlineColorResId = outlineColorResId;
        this.instructionTextResId = instructionTextResId;
        this.textColorResId = textColorResId;
        this.backgroundResId = backgroundResId;
        this.captureSettings = captureSettings;
        this.state = state;
    }
}
