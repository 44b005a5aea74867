/*
 * Runs a two-phase face capture over camera frames: first a capture that must meet a
 * neutral-expression condition, then a second capture with a detector built around smileTolerance,
 * and finally posts a result holding both faces and frame statistics. The first analyzed frame
 * computes the preview geometry once and posts the visible rectangle, the placeholder diameter
 * ratio and READY. Other threads steer the frame loop only through the three atomic flags and the
 * executor: requestReset arms a fresh first-phase detector on the next frame, stopCapture makes
 * the next frame post STOPPED, and the async methods rebuild or reset the detector on the
 * executor. Each frame seen while capture is requested goes to the current detector, and its
 * result becomes PROCESSED, phase-start, presence-lost, phase-switch or FINISHED events.
 */
package com.bribetra.dot.face.liveness.smile;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.autocapture.CaptureConfig;
import com.bribetra.dot.autocapture.DetectorFactory;
import com.bribetra.dot.autocapture.FaceQualityIssue;
import com.bribetra.dot.autocapture.FrameStatsCollector;
import com.bribetra.dot.autocapture.InstructionRules;
import com.bribetra.dot.autocapture.IntPair;
import com.bribetra.dot.autocapture.NeutralExpressionCondition;
import com.bribetra.dot.autocapture.NeutralExpressionRule;
import com.bribetra.dot.autocapture.PreviewAnalyzer;
import com.bribetra.dot.autocapture.ResultMarker;
import com.bribetra.dot.autocapture.Statistics;
import com.bribetra.dot.core.event.BufferedLiveEvent;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.geometry.RectangleDoubleFactory;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureFactory;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureProcessor;
import com.bribetra.dot.face.autocapture.ProcessingResult;
import com.bribetra.dot.face.autocapture.ProcessingResult.ProcessingEventType;
import com.bribetra.dot.face.commons.autocapture.preview.Preview;
import com.bribetra.dot.face.commons.autocapture.preview.PreviewCalculatorFactory;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

import f.d.b.m2;
import f.d.b.v2;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SmileLivenessAnalyzer implements PreviewAnalyzer {

    /**
     * Runs resetDetection and cancelCapture off the calling thread and is handed out by
     * getExecutor.
     */
    public final Executor executor;
    public final ImageSize eventsImageSize;
    public final PreviewView.ScaleType scaleType;
    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;
    public final double neutralTolerance;
    public final double smileTolerance;
    /**
     * Declared as ResultMarker but always set from the FrameStatsCollector constructor argument,
     * so the casts in analyze succeed.
     */
    public final ResultMarker stats;

    /**
     * Posted once, on the first frame, in coordinates relative to the detection rectangle.
     */
    public final MutableLiveData<RectangleDouble> visibleRectangle = new MutableLiveData<>();
    public final MutableLiveData<Double> placeholderDiameterRatio = new MutableLiveData<>();
    public final BufferedLiveEvent<SmileLivenessEvent> events = new BufferedLiveEvent<>();
    /**
     * The three flags are set from other threads and consumed in analyze with compareAndSet, so
     * each request takes effect on exactly one frame.
     */
    public final AtomicBoolean resetRequested = new AtomicBoolean(false);
    public final AtomicBoolean captureRequested = new AtomicBoolean(false);
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Base rules shared by both phases; every detector gets a copy with one phase-specific rule
     * added, so this list itself is not changed in the shown code.
     */
    public final ArrayList phaseConfigs = InstructionRules.defaultRules();

    /**
     * Guards the one-time geometry setup, which needs the first frame's size and rotation.
     */
    public boolean initialized = false;
    public FaceAutoCaptureProcessor faceDetector;
    public Preview preview;
    /**
     * Null during the first phase; once set it marks the second phase, and only resetDetection
     * clears it.
     */
    public DetectedFace neutralFace;
    /**
     * Makes the minimum face size reach the detector factory once per analyzer instance.
     */
    public boolean minFaceSizeApplied = false;

    public SmileLivenessAnalyzer(
            ImageSize eventsImageSize,
            PreviewView.ScaleType scaleType,
            double minFaceSizeRatio, double maxFaceSizeRatio,
            double neutralTolerance,
            double smileTolerance,
            ExecutorService executor,
            FrameStatsCollector stats) {
        this.eventsImageSize = eventsImageSize;
        this.scaleType = scaleType;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.neutralTolerance = neutralTolerance;
        this.smileTolerance = smileTolerance;
        this.executor = executor;
        this.stats = stats;
    }

    @Override
    public final void analyze(v2 imageProxy) {
        // Runs only on the first frame; preview must be set here before the reset block or
        // resetDetection can use it.
        if (!initialized) {
            ImageSize imageSize = ImageSize.of(imageProxy.getWidth(), imageProxy.getHeight());
            ImageRotation imageRotation = ImageRotation.of(imageProxy.c0().b());
            preview = PreviewCalculatorFactory.INSTANCE.create().calculate(imageSize, eventsImageSize, imageRotation, scaleType);

            // Re-expresses the visible normalized rectangle against the detection rectangle as the
            // new base, so observers get coordinates in the detection area.
            RectangleDouble visibleRectangle = RectangleDoubleFactory.createNormalizedToNewBaseRectangle(
                    preview.getVisibleNormalizedRectangle(),
                    preview.getDetectionNormalizedRectangle()
            );
            // postValue is used because analyze runs on the analysis thread, not the main thread.
            this.visibleRectangle.postValue(visibleRectangle);

            // The placeholder diameter is stored as a ratio to the image's shorter side, converted
            // to a width and then divided by the visible width; for example a converted diameter
            // of 0.6 over a visible width of 0.8 gives 0.75.
            double placeholderDiameter = preview.getSourceImageSize().convertRatioToShorterSideToWidth(preview.getPlaceholderDiameterToShorterSideRatio());
            double placeholderDiameterRatio = placeholderDiameter / preview.getVisibleNormalizedRectangle().calculateWidth();
            this.placeholderDiameterRatio.postValue(placeholderDiameterRatio);

            events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.READY));

            initialized = true;
        }

        // STOPPED is posted on the frame after stopCapture, and compareAndSet keeps it to one
        // event per stop.
        if (stopRequested.compareAndSet(true, false)) {
            events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.STOPPED));
        }

        // Builds the first-phase detector: shared rules plus a NeutralExpressionCondition with
        // neutralTolerance, limited to the detection rectangle, then arms capture.
        if (resetRequested.compareAndSet(true, false)) {
            ArrayList detectorConfig = new ArrayList<>(phaseConfigs);
            detectorConfig.add(NeutralExpressionCondition.of(neutralTolerance));

            faceDetector = FaceAutoCaptureFactory.create(new CaptureConfig.Builder(detectorConfig)
                    .setMinConfidence(minFaceSizeRatio)
                    .setMaxDeviation(maxFaceSizeRatio)
                    .setSingleFace()
                    .useShortTimeout()
                    .setRegion(preview.getDetectionNormalizedRectangle())
                    .build());
            captureRequested.set(true);
        }

        if (captureRequested.get()) {
            // Only the first value of the pair is used; for a 1280x720 frame and minFaceSizeRatio
            // 0.2 it is round(720 * 0.2) = 144 pixels.
            if (!minFaceSizeApplied) {
                try {
                    int minFaceSize = IntPair.of(
                            (int) Math.round(Math.min(imageProxy.getWidth(), imageProxy.getHeight()) * minFaceSizeRatio),
                            (int) Math.round(Math.min(imageProxy.getWidth(), imageProxy.getHeight()) * maxFaceSizeRatio)
                    ).getFirst();
                    DetectorFactory.create().onSizeChanged(minFaceSize, ImageSize.of(imageProxy.getWidth(), imageProxy.getHeight()));
                } catch (Exception e) {
                    // Any failure while applying the size escapes analyze as this exception, and
                    // minFaceSizeApplied stays false.
                    throw new IllegalArgumentException("'minFaceSizeRatio' is too low.", e);
                }
                minFaceSizeApplied = true;
            }

            BgrRawImage bgrRawImage = BgrRawImageFactory.create(imageProxy);
            // Nanoseconds to milliseconds
            long timestamp = imageProxy.c0().d() / 1000000L;
            ProcessingResult processingResult = faceDetector.process(bgrRawImage, timestamp);
            // Checked again because stopCapture or an async method may clear the flag while
            // process runs; the result of such a frame then posts no events.
            if (captureRequested.get()) {
                // A face counts as present unless the detection lists FACE_NOT_DETECTED among its
                // validator identifiers.
                boolean faceDetected = !processingResult.getDetection().getValidatorIdentifiers().contains(FaceQualityIssue.FACE_NOT_DETECTED.name());
                // True once the first capture has stored neutralFace, that is, during the smile
                // phase.
                boolean isNeutralPhase = neutralFace != null;
                ((FrameStatsCollector) stats).recordFrame(timestamp, faceDetected, isNeutralPhase);

                // Posted on every frame without a face, but only in the second phase; in the first
                // phase a missing face just yields PROCESSED.
                if (isNeutralPhase && !faceDetected) {
                    events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.CRITICAL_FACE_PRESENCE_LOST));
                }

                FaceAutoCaptureDetection detection = processingResult.getDetection();
                events.postValue(SmileLivenessEvent.ofWithData(SmileLivenessEvent.SmileEventType.PROCESSED, detection));

                // The same detector event maps to a phase-specific event, chosen by whether
                // neutralFace is set yet.
                if (processingResult.getEvents().contains(ProcessingEventType.CANDIDATE_SELECTION_STARTED)) {
                    if (neutralFace == null) {
                        events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.NEUTRAL_PHASE_CANDIDATE_SELECTION_STARTED));
                    } else {
                        events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.SMILE_PHASE_CANDIDATE_SELECTION_STARTED));
                    }
                }

                if (processingResult.getEvents().contains(ProcessingEventType.CAPTURED)) {
                    // compareAndSet ensures one capture is handled per armed phase even if another
                    // thread clears the flag at the same moment.
                    if (captureRequested.compareAndSet(true, false)) {
                        DetectedFace capturedFace = processingResult.getResult().getDetectedFace();
                        if (neutralFace == null) {
                            // The first capture becomes the neutral face, and a new detector with
                            // NeutralExpressionRule at smileTolerance replaces the first-phase one
                            // before capture is re-armed.
                            neutralFace = capturedFace;
                            events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.NEUTRAL_PHASE_FINISHED));

                            // Start the smile phase with a new detector
                            ArrayList detectorConfig = new ArrayList<>(phaseConfigs);
                            detectorConfig.add(NeutralExpressionRule.of(this.smileTolerance));
                            faceDetector = FaceAutoCaptureFactory.create(new CaptureConfig.Builder(detectorConfig)
                                    .setMinConfidence(minFaceSizeRatio)
                                    .setMaxDeviation(maxFaceSizeRatio)
                                    .setSingleFace()
                                    .useShortTimeout()
                                    .setRegion(preview.getDetectionNormalizedRectangle())
                                    .build());
                            captureRequested.set(true);
                        } else {
                            // Second capture: capture stays disarmed, so later frames only reach
                            // close until a reset re-arms it.
                            Statistics statistics = ((FrameStatsCollector) stats).buildStats();
                            SmileLivenessResult result = SmileLivenessResult.create(neutralFace, capturedFace, statistics);
                            events.postValue(SmileLivenessEvent.ofWithData(SmileLivenessEvent.SmileEventType.FINISHED, result));
                        }
                    }
                }
            }
        }

        imageProxy.close();
    }


    public final MutableLiveData<RectangleDouble> getVisibleRectangle() {
        return visibleRectangle;
    }

    public final MutableLiveData<Double> getPlaceholderDiameterRatio() {
        return placeholderDiameterRatio;
    }

    public final BufferedLiveEvent<SmileLivenessEvent> getEvents() {
        return events;
    }

    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return m2.a(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return m2.b(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        m2.c(this, matrix);
    }

    /**
     * Takes effect on the next analyzed frame, which also needs preview from the first frame.
     */
    public final void requestReset() {
        this.resetRequested.set(true);
    }

    /**
     * Does nothing unless capture is active; otherwise it disarms capture and the next frame posts
     * STOPPED.
     */
    public final void stopCapture() {
        if (captureRequested.compareAndSet(true, false)) {
            stopRequested.set(true);
        }
    }

    /**
     * Disarms capture at once so in-flight frames post nothing, then rebuilds on the executor;
     * RESET_DONE follows, but capture stays disarmed until requestReset.
     */
    public final void resetDetectionAsync() {
        captureRequested.compareAndSet(true, false);
        executor.execute(this::resetDetection);
    }

    /**
     * Disarms capture immediately; the detector reset itself runs later on the executor.
     */
    public final void cancelCaptureAsync() {
        captureRequested.compareAndSet(true, false);
        executor.execute(this::cancelCapture);
    }

    /**
     * Returns to the first phase by clearing neutralFace and installing a fresh neutral-condition
     * detector; preview must already be set by a prior analyze call.
     */
    private void resetDetection() {
        neutralFace = null;

        ArrayList detectionConfig = new ArrayList<>(phaseConfigs);
        detectionConfig.add(NeutralExpressionCondition.of(neutralTolerance));

        faceDetector =
                FaceAutoCaptureFactory.create(
                        new CaptureConfig.Builder(detectionConfig)
                                .setMinConfidence(minFaceSizeRatio)
                                .setMaxDeviation(maxFaceSizeRatio)
                                .setSingleFace()
                                .useShortTimeout()
                                .setRegion(preview.getDetectionNormalizedRectangle())
                                .build());
        events.postValue(SmileLivenessEvent.of(SmileLivenessEvent.SmileEventType.RESET_DONE));
    }

    private void cancelCapture() {
        // The detector is null until the first reset builds one, so there is nothing to reset
        // before that.
        if (faceDetector != null) {
            faceDetector.reset();
        }
    }
}
