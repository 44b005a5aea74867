/*
 * Typed event of the smile liveness flow; of builds one without data and ofWithData one with a
 * payload, which the analyzer uses for PROCESSED (a face capture detection) and FINISHED (a
 * SmileLivenessResult).
 */
package com.bribetra.dot.face.liveness.smile;

import com.bribetra.dot.core.event.Event;

public final class SmileLivenessEvent extends Event<SmileLivenessEvent.SmileEventType> {

    /**
     * Only PROCESSED and FINISHED are posted with data by the analyzer; the rest are bare signals.
     */
    public enum SmileEventType {
        CRITICAL_FACE_PRESENCE_LOST,
        FINISHED,
        NEUTRAL_PHASE_CANDIDATE_SELECTION_STARTED,
        NEUTRAL_PHASE_FINISHED,
        PROCESSED,
        READY,
        RESET_DONE,
        SMILE_PHASE_CANDIDATE_SELECTION_STARTED,
        STOPPED
    }

    public SmileLivenessEvent(final SmileEventType type) {
        super(type);
    }

    public SmileLivenessEvent(final SmileEventType type, final Object data) {
        super(type, data);
    }

    public static SmileLivenessEvent of(final SmileEventType type) {
        return new SmileLivenessEvent(type);
    }

    public static SmileLivenessEvent ofWithData(final SmileEventType type, final Object data) {
        return new SmileLivenessEvent(type, data);
    }
}
