/*
 * Carries one EventCode from the analyzer to the fragment, plus optional data whose type depends
 * on the code: EyeGazeResult for DONE, CaptureEvent for START_TRANSITION, EyeGazeLivenessState for
 * CHANGE_STATE, and none for STOPPED.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import com.bribetra.dot.core.event.Event;

public final class EyeGazeLivenessEvent extends Event<EyeGazeLivenessEvent.EventCode> {

    public EyeGazeLivenessEvent(final EventCode code) {
        super(code);
    }

    public EyeGazeLivenessEvent(final EventCode code, final Object data) {
        super(code, data);
    }

    public static EyeGazeLivenessEvent of(final EventCode code) {
        return new EyeGazeLivenessEvent(code);
    }

    public static EyeGazeLivenessEvent of(final EventCode code, final Object data) {
        return new EyeGazeLivenessEvent(code, data);
    }

    public enum EventCode {
        DONE,
        CHANGE_STATE,
        START_TRANSITION,
        STOPPED,
    }
}
