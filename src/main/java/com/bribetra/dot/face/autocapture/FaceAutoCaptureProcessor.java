/*
 * Turns per-frame detection results into capture progress. Each frame goes through the
 * FaceFrameDetector, and a run of minValidFrames consecutive frames with no failed validators
 * starts candidate selection. Once captureDelay has elapsed, measured in the units of the frame
 * timestamps since that start, the frame is marked captured. From then on, the best candidate
 * found so far is returned with every result. reset only releases the detector and leaves all
 * counters and the candidate in place.
 */
package com.bribetra.dot.face.autocapture;

import com.bribetra.dot.autocapture.FaceCandidate;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import java.util.HashSet;

/**
 * Processes frames one by one and reports when candidate selection starts and when the image is captured.
 */
public final class FaceAutoCaptureProcessor {

    public final FrameProcessor detector;
    public final int minValidFrames;
    public final int captureDelay;
    public FaceCandidate availableCandidate;
    /**
     * Counts consecutive frames whose failed-validator list is empty. Any frame with a failure
     * sets it back to zero.
     */
    public int noFaceConsecutifFramesCount;
    public int frameIndex;
    public Integer candidateStartFrame;
    public Integer capturedFrame;
    public Long firstValidImageTimestamp;
    public Long lastTimestamp;

    public FaceAutoCaptureProcessor(int minValidFrames, int captureDelay, FaceFrameDetector detector) {
        this.minValidFrames = minValidFrames;
        this.captureDelay = captureDelay;
        this.detector = detector;
    }

    /**
     * Processes a single frame.
     *
     * @param bgrRawImage image to process
     * @param timestamp   timestamp of frame
     * @return post processing result
     */
    public final ProcessingResult process(BgrRawImage bgrRawImage, long timestamp) {
        if (bgrRawImage == null) {
            throw new IllegalArgumentException("'bgrRawImage' must not be null");
        }

        FrameProcessor.Result frameResult = ((FaceFrameDetector) detector).detect(bgrRawImage, timestamp);

        frameIndex++;
        lastTimestamp = timestamp;
        if (frameResult.getValidatorIdentifiers().isEmpty()) {
            noFaceConsecutifFramesCount++;
        } else {
            noFaceConsecutifFramesCount = 0;
        }

        // Selection starts only on the frame where the run equals minValidFrames, and it is never
        // restarted. For example, with minValidFrames 3 and every frame passing, it starts at
        // frameIndex 3.
        if (candidateStartFrame == null && noFaceConsecutifFramesCount == minValidFrames) {
            candidateStartFrame = frameIndex;
            firstValidImageTimestamp = lastTimestamp;
        }

        // Null until selection starts, then the time elapsed since the frame that started it.
        Long candidatePhaseDuration = firstValidImageTimestamp == null ? null : lastTimestamp - firstValidImageTimestamp;

        // Capture is fixed on the first frame where the elapsed time reaches captureDelay. For
        // example, a start stamped 1000 with a delay of 500 captures at the first frame stamped
        // 1500 or later, and a delay of 0 captures on the starting frame itself.
        if (capturedFrame == null && candidatePhaseDuration != null && candidatePhaseDuration >= captureDelay) {
            capturedFrame = frameIndex;
        }

        if (frameResult.getValidatorIdentifiers().isEmpty()) {
            DetectedFace newFace = frameResult.getFrameParameters().getFace();
            // A passing frame replaces the candidate only when none is held or its sharpness score
            // is strictly higher, so on a tie the earlier face is kept.
            if (availableCandidate == null ||
                    (newFace != null && newFace.evaluateFaceQuality(new FaceQualityQuery.Builder().startImageQuality().checkSharpness().end().build()).getImageQuality()
                            .getSharpness().getScore() > availableCandidate.getFace().evaluateFaceQuality(new FaceQualityQuery.Builder().startImageQuality().checkSharpness()
                            .end().build()).getImageQuality().getSharpness().getScore())) {
                availableCandidate = FaceCandidate.create(frameResult.getImage(), newFace);
            }
        } else if (candidateStartFrame == null) {
            availableCandidate = null;
        }

        FaceAutoCaptureDetection detection = FaceAutoCaptureDetection.of(frameResult);

        // The candidate is exposed only from the capture frame onward, and it is returned again on
        // every later call.
        FaceCandidate result = capturedFrame != null ? availableCandidate : null;


        HashSet<ProcessingResult.ProcessingEventType> events = new HashSet<>();
        // CANDIDATE_SELECTION_STARTED is added only on the frame where selection began. CAPTURED
        // is added on the capture frame and every frame after it.
        if (candidateStartFrame != null && candidateStartFrame == frameIndex) {
            events.add(ProcessingResult.ProcessingEventType.CANDIDATE_SELECTION_STARTED);
        }
        if (capturedFrame != null) {
            events.add(ProcessingResult.ProcessingEventType.CAPTURED);
        }

        return ProcessingResult.create(detection, result, events);
    }

    /**
     * Releases the frame detector
     */
    public final void reset() {
        ((FaceFrameDetector) detector).close();
    }
}
