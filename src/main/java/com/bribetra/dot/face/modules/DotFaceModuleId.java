/*
 * Names the face library modules; isModuleActive takes one and answers only after successful
 * initialization.
 */
package com.bribetra.dot.face.modules;

/**
 * Identifier of a {@link DotFaceModule}.
 */
public enum DotFaceModuleId {
    BACKGROUND_UNIFORMITY,
    DETECTION_BALANCED,
    DETECTION_FAST,
    EXPRESSION_NEUTRAL,
    EYE_GAZE_LIVENESS,
    PASSIVE_LIVENESS,
    VERIFICATION
}
