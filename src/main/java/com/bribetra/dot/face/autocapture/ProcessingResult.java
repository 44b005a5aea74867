/*
 * Holds what FaceAutoCaptureProcessor.process reports for one frame: the detection built from the
 * frame result, the chosen candidate, and the set of events raised on that frame. The candidate
 * stays null until capture has happened.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.FaceCandidate;

import java.util.HashSet;
import java.util.Set;

public final class ProcessingResult {
    public final FaceAutoCaptureDetection detection;
    public final FaceCandidate result;
    /**
     * Often empty. It may hold CANDIDATE_SELECTION_STARTED and CAPTURED together when capture
     * happens on the same frame that starts selection.
     */
    public final Set<ProcessingEventType> events;

    public ProcessingResult(
            FaceAutoCaptureDetection detection,
            FaceCandidate result,
            HashSet<ProcessingEventType> events
    ) {
        this.detection = detection;
        this.result = result;
        this.events = events;
    }

    public static ProcessingResult create(FaceAutoCaptureDetection detection, FaceCandidate result,
                                   HashSet<ProcessingEventType> events) {
        return new ProcessingResult(detection, result, events);
    }

    public FaceAutoCaptureDetection getDetection() {
        return detection;
    }

    public Set<ProcessingEventType> getEvents() {
        return events;
    }

    public FaceCandidate getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ProcessingResult{" +
                "\ndetection=" + detection +
                ",\nresult=" + result +
                ",\nevents=" + events +
                ",\n}";
    }

    /**
     * Events emitted while processing a frame
     */
    public enum ProcessingEventType {
        /**
         * Emitted when candidate selection starts
         */
        CANDIDATE_SELECTION_STARTED,
        /**
         * Emitted if capture frame was taken
         */
        CAPTURED,
    }
}
