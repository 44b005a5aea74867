/*
 * Lists the capture stages, from IDLE through face checks and liveness to DONE.
 */
package com.bribetra.dot.autocapture;

public enum CaptureState {

    IDLE,
    STARTED,
    WAITING_FACE,
    FACE_QA,
    READY_FOR_LIVENESS,
    LIVENESS_CHECK_RUNNING,
    DONE;

}
