/*
 * Runs the per-frame side of the eye-gaze liveness check. Each analyzed frame first fixes a pixel
 * size range from the face-size ratios, then acts on pending stop and start requests, and while
 * tracking is active hands the frame to a LivenessController. The three atomic flags pass work
 * between threads: requestStart and requestStop set them from outside, EyeGazeTrackerListener
 * turns trackingActive on and off, and analyze consumes them. Results leave only through the
 * events stream, so a start takes effect on the frame after requestStart and a stop is reported on
 * the frame after requestStop.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import android.graphics.Matrix;
import android.util.Size;

import f.d.b.m2;
import f.d.b.v2;

import com.bribetra.dot.autocapture.DetectorFactory;
import com.bribetra.dot.autocapture.EyeGazeConfig;
import com.bribetra.dot.autocapture.FrameAnalyzer;
import com.bribetra.dot.autocapture.IntPair;
import com.bribetra.dot.autocapture.LivenessController;
import com.bribetra.dot.core.event.BufferedLiveEvent;
import com.bribetra.dot.image.ImageSize;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Eye Gaze Liveness check implementation of an {@code Analyzer} for use with the CameraX API.
 */
public final class EyeGazeLivenessAnalyzer implements FrameAnalyzer {

    /**
     * Single-thread executor created by Builder.build. The fragment returns it from
     * getImageAnalyzerExecutor, and finishTrackingAsync and the listener's startTracking also
     * queue work on it.
     */
    public final Executor executor;

    public final BufferedLiveEvent<EyeGazeLivenessEvent> events = new BufferedLiveEvent<>();
    public final AtomicBoolean startRequested = new AtomicBoolean();
    /**
     * Only the listener's startTracking sets this to true, and it is cleared with compareAndSet.
     * So only the first of requestStop or a terminal listener callback wins the reset for a given
     * session.
     */
    public final AtomicBoolean trackingActive = new AtomicBoolean();
    public final AtomicBoolean stopRequested = new AtomicBoolean();

    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;
    public final EyeGazeConfig configuration;

    /**
     * These plain booleans are read and written only in analyze. Each one latches one-time work
     * for the analyzer's whole life, and a new start does not reset them.
     */
    public boolean regionComputed;

    public boolean faceSizeChecked;

    public LivenessController tracker;

    public IntPair cropRegion;

    public EyeGazeLivenessAnalyzer(final double minFaceSizeRatio,
                                   final double maxFaceSizeRatio,
                                   final EyeGazeConfig configuration,
                                   final ExecutorService executor) {
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.configuration = configuration;
        this.executor = executor;
    }


    public BufferedLiveEvent<EyeGazeLivenessEvent> getEvents() {
        return events;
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

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Called whenever the {@code ImageAnalysis} wants to analyze an image.
     *
     * @param image The image to analyze.
     */
    @Override
    @WorkerThread
    public void analyze(@NonNull final v2 image) {
        if (!regionComputed) {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();

            int smallerEdge = Math.min(imageWidth, imageHeight);
            // For a 960x720 frame with ratios 0.1 and 0.3, the smaller edge is 720, giving the
            // pair (72, 216). The range is computed once, so later frames of another size keep the
            // first frame's range.
            IntPair cropRegion = IntPair.of((int) Math.round(minFaceSizeRatio * smallerEdge), (int) Math.round(maxFaceSizeRatio * smallerEdge));

            this.cropRegion = cropRegion;
            regionComputed = true;
        }

        // This is checked before the start request, so if a stop and a restart both arrive between
        // two frames, STOPPED is posted before the new tracker is built.
        if (stopRequested.compareAndSet(true, false)) {
            events.postValue(EyeGazeLivenessEvent.of(EyeGazeLivenessEvent.EventCode.STOPPED));
        }

        if (startRequested.compareAndSet(true, false)) {
            // Every start builds a fresh controller over the stored range. Frames reach it only
            // after its listener has set trackingActive.
            tracker = new LivenessController(new EyeGazeTrackerListener(this), configuration, cropRegion);
            tracker.start();
        }

        if (trackingActive.get()) {
            // The size check runs once per analyzer, on the first tracked frame. Any exception
            // from it is rethrown as IllegalArgumentException naming minFaceSizeRatio.
            if (!faceSizeChecked) {
                int smallerSide = cropRegion.getFirst();
                try {
                    ImageSize imageSize = ImageSize.of(image.getWidth(), image.getHeight());
                    DetectorFactory.create().onSizeChanged(smallerSide, imageSize);
                } catch (Exception exception) {
                    throw new IllegalArgumentException("'minFaceSizeRatio' is too low.", exception);
                }

                faceSizeChecked = true;
            }

            tracker.processPhoto(image);
        }

        // The frame is closed at the end of every call that returns normally, whether or not it
        // was tracked.
        image.close();
    }

    public void finishTrackingAsync() {
        // Runs on the analyzer's executor so onTransitionFinished is queued behind other work
        // there. It needs a tracker, so a frame must already have consumed requestStart.
        executor.execute(this::finishTracking);
    }

    public void requestStop() {
        // Only an active session is stopped. If tracking is off, nothing is set and no STOPPED
        // event follows.
        if (trackingActive.compareAndSet(true, false)) {
            stopRequested.set(true);
        }
    }

    public void requestStart() {
        startRequested.set(true);
    }

    private void finishTracking() {
        tracker.onTransitionFinished();
    }

    /**
     * Eye Gaze Liveness detection Analyzer builder.
     */
    public static final class Builder {
        public Double minFaceSizeRatio;
        public Double maxFaceSizeRatio;
        public EyeGazeConfig configuration;

        /**
         * Every build creates its own single-thread executor. The Double fields are unboxed here,
         * so all three setters must be called first.
         */
        public EyeGazeLivenessAnalyzer build() {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            return new EyeGazeLivenessAnalyzer(minFaceSizeRatio, maxFaceSizeRatio, configuration, executorService);
        }

        public Builder configuration(final EyeGazeConfig configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder maxFaceSizeRatio(final double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        public Builder minFaceSizeRatio(final double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }
    }
}
