/*
 * Builds the on-screen capture instruction for one state of the capture state machine. It combines
 * the face size and center from the latest measurements with a circle size, outline and text
 * colors, instruction text and background. In the CAPTURING state these are fixed to the
 * stay-still style with a circle size of 100, and the given auto capture instruction is ignored.
 * In any other state they are copied from that instruction. Face size, rounded to a whole number,
 * and center are null when no measurements are passed.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.AutoCaptureInstruction;
import com.bribetra.dot.autocapture.CaptureInstruction;
import com.bribetra.dot.autocapture.CaptureSettings;
import com.bribetra.dot.autocapture.CaptureStateMachine;
import com.bribetra.dot.autocapture.FaceMeasurements;
import com.bribetra.dot.face.R;

public final class CaptureInstructionFactory {

    public static CaptureInstruction createInstruction(CaptureStateMachine.State state, AutoCaptureInstruction autoCaptureInstruction, FaceMeasurements faceMeasurements, CaptureSettings captureSettings) {
        if(state == CaptureStateMachine.State.CAPTURING){
            return new CaptureInstruction(
                    faceMeasurements != null ? Math.round(faceMeasurements.getDetection().getFaceSize()) : null,
                    faceMeasurements != null ? faceMeasurements.getDetection().getCenter() : null,
                    100,
                    R.color.dot_face_auto_capture_circle_outline,
                    R.string.dot_face_auto_capture_instruction_candidate_selection,
                    R.color.dot_face_auto_capture_instruction_text_stay_still,
                    R.drawable.face_auto_capture_instruction_background_stay_still,
                    captureSettings,
                    state);
        }

        // Outside CAPTURING the instruction must carry a text resource, so autoCaptureInstruction
        // must be non-null here, and a null text id is rejected with IllegalStateException.
        if(autoCaptureInstruction.getInstructionTextResId() == null){
            throw new IllegalStateException("Invalid capture state resId " + autoCaptureInstruction);
        }

        return new CaptureInstruction(
                faceMeasurements != null ? Math.round(faceMeasurements.getDetection().getFaceSize()) : null,
                faceMeasurements != null ? faceMeasurements.getDetection().getCenter() : null,
                autoCaptureInstruction.getCircleSize(),
                autoCaptureInstruction.getOutlineColorResId(),
                autoCaptureInstruction.getInstructionTextResId(),
                autoCaptureInstruction.getTextColorResId(),
                autoCaptureInstruction.getBackgroundResId(),
                captureSettings,
                state);
    }
}
