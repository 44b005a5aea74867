/*
 * Adapts LivenessController callbacks into analyzer state and EyeGazeLivenessEvent posts. A
 * terminal callback takes effect only if it flips trackingActive from true to false. So a session
 * posts at most one DONE, a requestStop that already cleared the flag suppresses them, and frames
 * stop reaching the tracker. State and transition callbacks are posted unconditionally.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import com.bribetra.dot.autocapture.CaptureEvent;
import com.bribetra.dot.autocapture.EyeGazeResult;
import com.bribetra.dot.autocapture.LivenessController;

import java.util.ArrayList;

public final class EyeGazeTrackerListener implements LivenessController.LivenessListener {

    public final EyeGazeLivenessAnalyzer analyzer;

    public EyeGazeTrackerListener(final EyeGazeLivenessAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void onLivenessReset() {
        // Reconfigures and re-enables tracking on the analyzer's executor rather than inside this
        // callback.
        analyzer.executor.execute(this::startTracking);
    }

    @Override
    public void onLivenessDone(final float score, final ArrayList<SegmentImage> segmentImages) {
        if (analyzer.trackingActive.compareAndSet(true, false)) {
            // The fragment routes code 1 to onFinished with this score and these images. The codes
            // below map to onNoMoreSegments (2), onFaceTrackingFailed (4) and onEyesNotDetected
            // (3).
            EyeGazeResult result = new EyeGazeResult(1, score, segmentImages);
            analyzer.events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.DONE, result));
        }
    }

    @Override
    public void onSegmentTransition(final CaptureEvent captureEvent) {
        analyzer.events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.START_TRANSITION, captureEvent));
    }

    @Override
    public void onFaceStateChanged(final EyeGazeLivenessState state) {
        analyzer.events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.CHANGE_STATE, state));
    }

    @Override
    public void onNoMoreSegments() {
        if (analyzer.trackingActive.compareAndSet(true, false)) {
            EyeGazeResult result = new EyeGazeResult(2);
            analyzer.events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.DONE, result));
        }
    }

    @Override
    public void onFaceNotFound() {
        if (analyzer.trackingActive.compareAndSet(true, false)) {
            EyeGazeResult result = new EyeGazeResult(4);
            analyzer.events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.DONE, result));
        }
    }

    @Override
    public void onLivenessFailed() {
        if (analyzer.trackingActive.compareAndSet(true, false)) {
            EyeGazeResult result = new EyeGazeResult(3);
            analyzer.events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.DONE, result));
        }
    }

    private void startTracking() {
        analyzer.tracker.configure(analyzer.configuration);
        // Set after configure, so no frame reaches the tracker before it has been reconfigured.
        analyzer.trackingActive.set(true);
    }
}
