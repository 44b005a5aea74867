/*
 * Runs an eye-gaze liveness check as a state machine driven by camera frames. processPhoto
 * converts each frame and submits it to FaceTracker2, and the tracker's listener callbacks feed
 * processTrack. A tracked face first passes a position and sharpness check in FACE_QA.
 * READY_FOR_LIVENESS then steps through the configured segments, announcing each through
 * onSegmentTransition; onTransitionFinished points the tracker at that corner and arms
 * transitionGate. An image is collected at each segment step, and all of them go to the listener
 * with the score once the tracker reports enough liveness frames. state is written under the
 * controller's lock, and tracked frames are processed under that same lock.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.autocapture.quality.QualityAttribute;

import com.bribetra.dot.core.Logger;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessState;
import com.bribetra.dot.face.liveness.eyegaze.Segment;
import com.bribetra.dot.face.liveness.eyegaze.SegmentImage;
import com.bribetra.iface.Face;
import com.bribetra.iface.Track;
import com.bribetra.iface.enums.LivenessState;
import com.bribetra.iface.enums.TrackDetectionSelection;

import f.d.b.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LivenessController {

    public static final String TAG = "dot-face:" + LivenessController.class.getSimpleName();
    public final FrameConverter2 frameConverter = FrameConverter2.FrameConverterFactory.create();

    public final LivenessListener listener;
    /**
     * Passed to every FaceTracker2 built by start.
     */
    public final IntPair trackerConfig;
    /**
     * Width of the accepted band around 0.5 in the FACE_QA check; half of it lies on each side.
     */
    public final double distanceTolerance;
    /**
     * Holds the config's minimum valid segment count and is passed to FaceTracker2 as its second
     * argument.
     */
    public final int trackerMode;

    public FaceTracker2 faceTracker;

    public CaptureState state;
    /**
     * Started when a transition finishes and reset when a segment advances. Once it has elapsed, a
     * segment may advance without the expected frame count, or liveness fails if the check never
     * started.
     */
    public DebounceTimer transitionGate;
    /**
     * Tracker liveness frame count at which the next segment begins. It is set to 1 on entering
     * READY_FOR_LIVENESS and grows by one after each match.
     */
    public int frameIndex;
    public EyeGazeLivenessState faceState;


    /**
     * null until the first segment starts; afterwards it is the index into segments of the current
     * one.
     */
    public Integer segmentIndex;
    public ArrayList<CaptureEvent> segments;


    /**
     * Collects one image per segment step plus the final frame on success; configure starts a new
     * list.
     */
    public ArrayList<SegmentImage> segmentImages;

    public LivenessController(LivenessListener listener, EyeGazeConfig eyeGazeConfig, IntPair trackerConfig) {
        this.listener = listener;
        this.trackerConfig = trackerConfig;
        this.distanceTolerance = eyeGazeConfig.getProximityTolerance();
        this.trackerMode = eyeGazeConfig.getMinValidSegmentCount();
        this.state = CaptureState.IDLE;
        this.transitionGate = new DebounceTimer();
    }

    public final void start() {
        // Each call builds a new tracker. start must precede configure, because entering STARTED
        // calls faceTracker.
        faceTracker = new FaceTracker2(this.trackerConfig, this.trackerMode);
        faceTracker.setListener(trackerListener);
        faceTracker.startTracking();
    }

    public final void configure(final EyeGazeConfig config) {
        // A null segment list raises IllegalArgumentException. An empty list is accepted, but it
        // later fails in startNextSegment, where get(0) throws IndexOutOfBoundsException.
        if (config.getSegments() == null)
            throw new IllegalArgumentException("must provide segment configuration");
        final List<Segment> segments = config.getSegments();
        this.segments = new ArrayList<CaptureEvent>();
        for (Segment segment : segments) {
            final String targetCornerName = segment.getTargetCorner().name();
            boolean cornerMatched = false;
            for (final Corner value : Corner.values()) {
                // Corners are matched by enum name, so the Segment corner enum and Corner must
                // share constant names; a name with no match throws RuntimeException.
                if (value.name().equals(targetCornerName)) {
                    this.segments.add(new CaptureEvent(value, segment.getDurationMillis()));
                    cornerMatched = true;
                    break;
                }
            }
            if (!cornerMatched)
                throw new RuntimeException(targetCornerName + " could not be parsed");
        }
        segmentIndex = null;
        // Entering STARTED clears segmentIndex and, by falling through the switch in setState,
        // turns dot tracking off.
        setState(CaptureState.STARTED);
        segmentImages = new ArrayList<SegmentImage>();
    }

    public final void processPhoto(v2 photo) {
        // The frame is converted before the state check, so frames that are then dropped are
        // converted too.
        CapturedFrame capturedFrame = frameConverter.convert(photo);
        final CaptureState state;
        // The state is copied under the lock so the checks below use one consistent value.
        synchronized (this) {
            state = this.state;
        }
        if (state == CaptureState.IDLE || state == CaptureState.DONE) {
            Logger.e(TAG, "Cannot process photo: invalid ControllerState: " + state);
            return;
        }

        if (faceTracker == null) {
            Logger.e(TAG, "Cannot process photo: face tracker null");
            return;
        }

        faceTracker.submitFrame(capturedFrame);
    }

    public final void onTransitionFinished() {
        switch (state) {
            case LIVENESS_CHECK_RUNNING:
            case READY_FOR_LIVENESS:
                // The tracker gets the dot position and the gate is armed only once a segment is
                // current; before the first segment, nothing is armed.
                CaptureEvent current = segmentIndex == null ? null : segments.get(segmentIndex);
                if (current != null) {
                    faceTracker.setDotPosition2(current.getPosition());
                    transitionGate.start();
                } else
                    Logger.e(TAG, "Position segment not set");

                break;
            default:
                Logger.e(TAG, "Ignoring transition finish, liveness not active.");
        }
    }

    /**
     * FACE_QA resets the gate. READY_FOR_LIVENESS enables dot tracking, expects liveness frame 1
     * and starts the first segment. STARTED and WAITING_FACE clear segmentIndex and fall through
     * to DONE, so all three turn dot tracking off. Other states only store the value.
     */
    private void setState(CaptureState newState) {
        Logger.i(TAG, "setting liveness state: " + newState);
        synchronized (this) {
            state = newState;
        }
        switch (newState) {
            case FACE_QA:
                transitionGate.reset();
                break;
            case READY_FOR_LIVENESS:
                faceTracker.setDotTracking2(true);
                this.frameIndex = 1;
                startNextSegment();
                break;
            case STARTED:
            case WAITING_FACE:
                segmentIndex = null;
            case DONE:
                faceTracker.setDotTracking2(false);
            default:
                break;
        }
    }

    private void setFaceState(EyeGazeLivenessState newState) {
        // The listener hears only real changes, so a run of frames with the same result produces
        // one callback.
        if (faceState != newState) {
            Logger.i(TAG, "FaceLivenessState: " + newState);
            faceState = newState;
            if (listener != null) {
                listener.onFaceStateChanged(newState);
            }
        }
    }

    private void storeSegmentImage(final SegmentImage segementImage) {
        // Images are kept only after a segment has started; earlier frames are logged and
        // discarded.
        if (segmentIndex != null) {
            Logger.i(TAG, "Storing segment photo at: " + segmentIndex);
            segmentImages.add(segementImage);
        } else
            Logger.e(TAG, "Current segment index null");
    }

    public final FaceTracker2.TrackingListener trackerListener = new FaceTracker2.TrackingListener() {
        @Override
        public void onTrackingLost() {
            setState(CaptureState.IDLE);
            listener.onFaceNotFound();
        }

        @Override
        public void onFaceTracked(final Track track, final CapturedFrame capturedFrame) {
            // Uses the same lock as setState and processPhoto's state read, and does nothing once
            // faceTracker is null. Listener callbacks made from processTrack therefore run while
            // holding the lock.
            synchronized (LivenessController.this) {
                if (faceTracker != null) {
                    processTrack(track, capturedFrame);
                }
            }
        }

        @Override
        public void onCaptureReset() {
            listener.onLivenessReset();
        }

        @Override
        public void onNoFaceDetected() {
            Logger.i(TAG, "Face not found.");
            // The first miss, before any face state exists, moves to WAITING_FACE and reports
            // NO_FACE. A miss after a face had been reported in any other state moves to IDLE and
            // reports LOST_FACE. While already in WAITING_FACE, misses change nothing.
            if (!state.equals(CaptureState.WAITING_FACE)) {
                // if we are not already waiting for a face
                if (faceState == null) {
                    // no face state reported yet
                    setState(CaptureState.WAITING_FACE);
                    setFaceState(EyeGazeLivenessState.NO_FACE);
                }
                if (faceState != EyeGazeLivenessState.NO_FACE) {
                    setState(CaptureState.IDLE);
                    setFaceState(EyeGazeLivenessState.LOST_FACE);
                }
            }
        }
    };

    private void processTrack(Track track, CapturedFrame capturedFrame) {
        Logger.i(TAG, "LC: " + frameIndex + " : " + track.getLivenessFramesCount());
        EyeGazeLivenessState tmpFaceState = null;
        switch (state) {
            case READY_FOR_LIVENESS:
                // The first track that shows INPROGRESS_NOT_ENOUGH starts the check, and this same
                // frame is processed at once. If the gate elapses before that happens, liveness
                // fails.
                if (track.getLivenessState().equals(LivenessState.INPROGRESS_NOT_ENOUGH)) {
                    setState(CaptureState.LIVENESS_CHECK_RUNNING);
                    setFaceState(EyeGazeLivenessState.OK);
                    processLiveness(track, capturedFrame);
                    return;
                } else if (transitionGate.isElapsed()) {
                    Logger.i(TAG, "Liveness failed, cannot enter in progress state.");
                    setState(CaptureState.IDLE);
                    listener.onLivenessFailed();
                    // IDLE is set before the callback and DONE after it, so the listener runs
                    // while the state is IDLE, and DONE then turns dot tracking off.
                    setState(CaptureState.DONE);
                    return;
                }
                break;
            case LIVENESS_CHECK_RUNNING:
                processLiveness(track, capturedFrame);
                break;
            case STARTED:
                // STARTED only moves to FACE_QA; the face in this track is not checked until the
                // next one.
                setState(CaptureState.FACE_QA);
                break;
            case WAITING_FACE:
                // No break: WAITING_FACE falls into FACE_QA, so the track that ends the wait is
                // checked immediately.
                setState(CaptureState.FACE_QA);

            case FACE_QA: {
                final Face face = track.getFace(TrackDetectionSelection.LAST);
                if (face != null) {
                    final DetectionResult faceDetection = DetectionResult.create(face, capturedFrame);
                    // The validator receives an empty set of quality attributes.
                    final Set<QualityAttribute> attributeKeys = new HashSet<QualityAttribute>(Collections.emptyList());
                    final FaceMeasurements measurements = FaceValidator.validate(faceDetection, attributeKeys);
                    if (measurements == null) {
                        Logger.i(TAG, "Cannot validate face from tracked object.");
                    } else {
                        // Example: a tolerance of 0.2 gives a threshold of 0.1. Yaw below 0.4 is
                        // FACE_TOO_CLOSE, above 0.6 is FACE_TOO_FAR, and anything from 0.4 to 0.6
                        // passes.
                        final double distanceFromTarget = 0.5;
                        final double threshold = this.distanceTolerance / 2;
                        if (measurements.getYaw() < distanceFromTarget - threshold) {
                            tmpFaceState = EyeGazeLivenessState.FACE_TOO_CLOSE;
                        } else if (measurements.getYaw() > distanceFromTarget + threshold) {
                            tmpFaceState = EyeGazeLivenessState.FACE_TOO_FAR;
                        } else {
                            tmpFaceState = EyeGazeLivenessState.OK;
                        }
                        if (tmpFaceState == EyeGazeLivenessState.OK) {
                            // Sharpness is checked only once the position passes; a value under
                            // 0.3 marks the face LOW_QUALITY_FACE.
                            if (measurements.getSharpness() < SHARPNESS_TRESHOLD) {
                                tmpFaceState = EyeGazeLivenessState.LOW_QUALITY_FACE;
                            }
                        }
                    }
                } else {
                    Logger.i(TAG, "Face not present in tracked object.");
                }
                // A missing face or a failed validation leaves both the state and the face state
                // unchanged.
                if (tmpFaceState == null)
                    return;
                if (tmpFaceState == EyeGazeLivenessState.OK) {
                    // The state is set before the face state, so the first segment is announced
                    // before the listener hears OK.
                    setState(CaptureState.READY_FOR_LIVENESS);
                }
                setFaceState(tmpFaceState);
            }
            break;
            default:
                break;
        }
    }

    private void processLiveness(Track track, CapturedFrame capturedFrame) {
        Logger.i(TAG, "Face liveness: " + track.getLivenessState());
        // Either ENOUGH state stores the final frame, reports the score with all images, and ends
        // in DONE. For INPROGRESS_NOT_ENOUGH, a match between the tracker count and frameIndex
        // stores an image, advances the segment and expects one more frame. Otherwise, an elapsed
        // gate advances the segment without raising frameIndex. Other liveness states are ignored.
        switch (track.getLivenessState()) {
            case INPROGRESS_ENOUGH:
            case FINISHED_ENOUGH:
                storeSegmentImage(SegmentImage.of(BgrRawImageFactory.create(capturedFrame)));
                float livenessScore = track.getLivenessScore();
                setState(CaptureState.IDLE);
                Logger.i(TAG, "Liveness done, score: " + livenessScore);
                listener.onLivenessDone(livenessScore, segmentImages);
                setState(CaptureState.DONE);
                break;
            case INPROGRESS_NOT_ENOUGH:
                // Example: READY_FOR_LIVENESS already started segment 0 with frameIndex 1. A track
                // with count 1 stores an image, moves to segment 1 and sets frameIndex to 2.
                if (track.getLivenessFramesCount() == this.frameIndex) {
                    transitionGate.reset();
                    storeSegmentImage(SegmentImage.of(BgrRawImageFactory.create(capturedFrame)));
                    // If this was the last segment, startNextSegment moves the state to IDLE;
                    // frameIndex is still incremented.
                    startNextSegment();
                    frameIndex += 1;
                    break;

                } else if (transitionGate.isElapsed()) {
                    //dont wait for the liveness frame index, its not reached atm.
                    storeSegmentImage(SegmentImage.of(BgrRawImageFactory.create(capturedFrame)));
                    transitionGate.reset();
                    startNextSegment();
                }
        }
    }

    private void startNextSegment() {
        // Example: with 3 segments, the indices run 0, 1, 2. Once the current index is 2 (at least
        // 3 - 1), the run ends in IDLE with onNoMoreSegments, and later tracks are ignored.
        if (segmentIndex != null && segmentIndex >= this.segments.size() - 1) {
            Logger.i(TAG, "No next detection segment.");
            Logger.i(TAG, "Liveness failed, no more segments");
            this.setState(CaptureState.IDLE);
            listener.onNoMoreSegments();
            return;
        }
        segmentIndex = segmentIndex == null ? 0 : segmentIndex + 1;
        CaptureEvent nextSegment = this.segments.get(segmentIndex);
        Logger.i(TAG, "startNextSegmentTransition: " + nextSegment);
        this.listener.onSegmentTransition(nextSegment);
    }

    /**
     * Callbacks made from processTrack run while holding the controller's lock.
     */
    public interface LivenessListener {
        void onLivenessReset();

        void onFaceStateChanged(EyeGazeLivenessState faceState);

        void onNoMoreSegments();

        void onFaceNotFound();

        void onLivenessFailed();

        void onSegmentTransition(CaptureEvent nextSegment);

        void onLivenessDone(float score, ArrayList<SegmentImage> segmentImages);
    }

    /**
     * Minimum sharpness a face must reach in FACE_QA to move on to liveness.
     */
    private static final float SHARPNESS_TRESHOLD = 0.3f;
}
