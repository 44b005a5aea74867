package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.core.event.Event;

/**
 * Event which contains information about auto capture process
 */
public final class FaceAutoCaptureEvent extends Event<FaceAutoCaptureEvent.AutoCaptureEventType> {

    public FaceAutoCaptureEvent(AutoCaptureEventType autoCaptureEventType) {
        super(autoCaptureEventType);
    }

    /**
     * The payload form is used only by ofWithPayload(). of() creates an event without a payload.
     */
    public FaceAutoCaptureEvent(AutoCaptureEventType autoCaptureEventType, Object payload) {
        super(autoCaptureEventType, payload);
    }

    public static FaceAutoCaptureEvent of(AutoCaptureEventType autoCaptureEventType) {
        return new FaceAutoCaptureEvent(autoCaptureEventType);
    }

    public static FaceAutoCaptureEvent ofWithPayload(AutoCaptureEventType autoCaptureEventType, Object payload) {
        return new FaceAutoCaptureEvent(autoCaptureEventType, payload);
    }

    /**
     * The analyzer posts READY when setup finishes, RESET_DONE after a reset, and STOPPED after a
     * cancel.
     */
    public enum AutoCaptureEventType {
        /**
         * When Auto Capture process made capture of the image
         */
        CAPTURE,
        /**
         * State machine entered another state
         */
        CHANGE_STATE,

        /**
         * Everything around face auto capture is initiated
         */
        READY,
        /**
         * When Auto Capture process was reset
         */
        RESET_DONE,
        /**
         * When Auto Capture process was interrupted
         */
        STOPPED,


    }
}
