/*
 * Capture event with a code and, through the second constructor, a TrackedFace payload; the
 * analyzer posts READY and STOPPED without data, and the fragment reads the data of CAPTURE events
 * as a DetectedFace.
 */
package com.bribetra.dot.face.simplecapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.autocapture.TrackedFace;
import com.bribetra.dot.core.event.Event;

public final class FaceSimpleCaptureEvent extends Event<FaceSimpleCaptureEvent.EventCode>
{
    public FaceSimpleCaptureEvent(@NonNull final FaceSimpleCaptureEvent.EventCode code) {
        super(code);
    }

    public FaceSimpleCaptureEvent(@NonNull final FaceSimpleCaptureEvent.EventCode code, @NonNull final TrackedFace data) {
        super(code, data);
    }

    @NonNull
    public static FaceSimpleCaptureEvent of(@NonNull final EventCode code) {
        return new FaceSimpleCaptureEvent(code);
    }

    @NonNull
    public static FaceSimpleCaptureEvent of(@NonNull final EventCode code, @NonNull final TrackedFace data) {
        return new FaceSimpleCaptureEvent(code, data);
    }

    public enum EventCode
    {
        CAPTURE,
        READY,
        STOPPED
    }
}
