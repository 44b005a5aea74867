/*
 * Liveness states of a track with engine codes 0 to 8; equalsInt, from EnumUtils.IntKeyed, tells
 * whether a raw int equals a constant's code.
 */
package com.bribetra.iface.enums;

import app.enums.EnumUtils;

/**
 * State of liveness on a track.
 */
public enum LivenessState implements EnumUtils.IntKeyed {
    OK(0),
    NO_FACE(1),
    LOST_FACE(2),
    FACE_TOO_CLOSE(3),
    FACE_TOO_FAR(4),
    LOW_QUALITY_FACE(5),
    /**
     * The last three states have no counterpart among the six EyeGazeLivenessState constants.
     */
    INPROGRESS_NOT_ENOUGH(6),
    INPROGRESS_ENOUGH(7),
    FINISHED_ENOUGH(8);

    private final int nativeValue;

    LivenessState(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }

    @Override
    public boolean equalsInt(int i) {
        return nativeValue == i;
    }
}
