package com.bribetra.dot.face.liveness.eyegaze;

/**
 * State of the face during eye-gaze liveness.
 */
public enum EyeGazeLivenessState {
    OK,
    NO_FACE,
    LOST_FACE,
    FACE_TOO_CLOSE,
    FACE_TOO_FAR,
    LOW_QUALITY_FACE
}
