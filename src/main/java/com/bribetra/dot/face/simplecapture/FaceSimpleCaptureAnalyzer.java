/*
 * Analyzes camera frames for simple face capture, using the one-thread executor its builder
 * creates. The first frame fixes the minimum and maximum face sizes in pixels from the shorter
 * frame side, builds the TrackingEngine with a callback and posts READY. start and stop are called
 * from other threads and flip atomic flags that analyze reads on each frame. While running, frames
 * go to the tracking engine after a one-time detector size check, and a stop is reported as
 * STOPPED on the next frame. Frames are closed at the end of analyze whether or not they were
 * passed on.
 */
package com.bribetra.dot.face.simplecapture;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Matrix;
import android.util.Size;

import f.d.b.m2;
import f.d.b.v2;
import androidx.lifecycle.MutableLiveData;

import com.bribetra.dot.autocapture.CaptureSettings;
import com.bribetra.dot.autocapture.DetectionResult;
import com.bribetra.dot.autocapture.DetectorFactory;
import com.bribetra.dot.autocapture.FrameAnalyzer2;
import com.bribetra.dot.autocapture.ImageScaleMode;
import com.bribetra.dot.autocapture.IntPair;
import com.bribetra.dot.autocapture.TrackingEngine;
import com.bribetra.dot.core.event.BufferedLiveEvent;
import com.bribetra.dot.image.ImageSize;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FaceSimpleCaptureAnalyzer implements FrameAnalyzer2
{
    /**
     * Carries the READY and STOPPED events posted from analyze; the fragment observes it.
     */
    @NonNull public final BufferedLiveEvent<FaceSimpleCaptureEvent> captureEvent = new BufferedLiveEvent<>();
    /**
     * Observed by the fragment to draw the face overlay; a null list hides it.
     */
    @NonNull public final MutableLiveData<List<DetectionResult>> facesEvent = new MutableLiveData<>();

    //analyzer configuration
    public final double minFaceSizeRatio;
    /**
     * Like the minimum, a fraction of the shorter side of the analyzed frame.
     */
    public final double maxFaceSizeRatio;
    @NonNull public final ImageScaleMode previewScaleType;
    @NonNull public final ViewGroup rootView;
    /**
     * Returned through getExecutor so the camera runs analyze on it; the builder supplies a
     * single-thread executor.
     */
    @NonNull public final Executor executor;

    //analyzer state
    @NonNull public final AtomicBoolean running = new AtomicBoolean();
    /**
     * Set by requestCapture from another thread.
     */
    @NonNull public final AtomicBoolean captureRequested = new AtomicBoolean();
    /**
     * Raised by stop only when stop actually turned running off; analyze clears it with
     * compareAndSet, so one STOPPED event is posted per stop.
     */
    @NonNull public final AtomicBoolean stopRequested = new AtomicBoolean();

    // other fields
    @Nullable public TrackingEngine pipeline;
    /**
     * Minimum then maximum face size in pixels; null until the first frame.
     */
    @Nullable public IntPair analysisConfig;

    /**
     * Plain booleans, read and written only inside analyze, which relies on all frames arriving on
     * one thread.
     */
    public boolean analyzerStarted;
    public boolean sizeValidated;

    public FaceSimpleCaptureAnalyzer(final double minFaceSizeRatio,
                                     final double maxFaceSizeRatio,
                                     @NonNull final ImageScaleMode previewScaleType,
                                     @NonNull final ViewGroup rootView,
                                     @NonNull final ExecutorService executor)
    {
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.previewScaleType = previewScaleType;
        this.rootView = rootView;
        this.executor = executor;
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

    @NonNull
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final void analyze(@NonNull final v2 imageProxy)
    {
        //first frame: derive face size limits from the frame size and set up tracking
        if (!analyzerStarted) {
            final int w = imageProxy.getWidth();
            final int h = imageProxy.getHeight();
            final double min = minFaceSizeRatio;
            final double max = maxFaceSizeRatio;

            // Example: a 640x480 frame with ratios 0.1 and 0.3 gives 480 here, and so limits of 48
            // and 144 pixels.
            final double deviceFaceSize = Math.min(w, h);

            final IntPair config = IntPair.of(
                    (int) Math.round(min * deviceFaceSize),
                    (int) Math.round(max * deviceFaceSize));

            analysisConfig = config;

            final ImageSize analysisImageSize = ImageSize.of(imageProxy.getWidth(), imageProxy.getHeight());

            // Settings combine the root view and scale mode with this frame's size and rotation,
            // so the tracking engine is tied to the first frame's geometry; later frames of
            // another size are not re-measured.
            final CaptureSettings analysisSettings = CaptureSettings.create(rootView, previewScaleType, analysisImageSize, imageProxy.getImageInfo().getRotationDegrees());

            pipeline = new TrackingEngine(config, analysisSettings);

            pipeline.setListener(new SimpleCaptureCallback(this));

            // Posted once; the fragment replays its pending start and capture requests when this
            // arrives.
            captureEvent.postValue(FaceSimpleCaptureEvent.of(FaceSimpleCaptureEvent.EventCode.READY));

            analyzerStarted = true;
        }

        // compareAndSet clears the flag while reading it, so each stop yields one STOPPED event,
        // delivered only when a further frame arrives.
        if (stopRequested.compareAndSet(true, false)) {
            captureEvent.postValue(FaceSimpleCaptureEvent.of(FaceSimpleCaptureEvent.EventCode.STOPPED));
        }

        //running
        if (running.get()) {
            // Done on the first running frame rather than in start because it needs the frame
            // size; analysisConfig is already set, since the first-frame block ran above.
            if (!sizeValidated) {
                final int minFaceSize = analysisConfig.getFirst();
                try {
                    final ImageSize analysisImageSize = ImageSize.of(imageProxy.getWidth(), imageProxy.getHeight());
                    // Any failure here is reported as a too-low minFaceSizeRatio; sizeValidated is
                    // set only after the check succeeds.
                    DetectorFactory.create().onSizeChanged(minFaceSize, analysisImageSize);
                }
                catch (Exception exception) {
                    throw new IllegalArgumentException("'minFaceSizeRatio' is too low.", exception);
                }

                sizeValidated = true;
            }

            // pipeline was created on the first frame, so it is non-null here.
            pipeline.processFrame(imageProxy);
        }

        // Reached for running and stopped frames alike, so the camera can deliver the next frame.
        imageProxy.close();
    }

    @NonNull
    public final BufferedLiveEvent<FaceSimpleCaptureEvent> getCaptureEvent() {
        return captureEvent;
    }

    @NonNull
    public final MutableLiveData<List<DetectionResult>> getFacesEvent() {
        return facesEvent;
    }

    public final void start()
    {
        // Takes effect from the next analyzed frame.
        running.set(true);
    }

    public final void requestCapture()
    {
        captureRequested.set(true);
    }

    public final void stop()
    {
        // Calling stop when not running does nothing, so no STOPPED event is posted.
        if (running.compareAndSet(true, false)) {
            stopRequested.set(true);
        }
    }

    public static final class AnalyzerBuilder
    {
        /**
         * Boxed so that unset values stay null.
         */
        @Nullable public Double minFaceSizeRatio;
        @Nullable public Double maxFaceSizeRatio;
        @Nullable public ImageScaleMode previewScaleType;
        @Nullable public ViewGroup rootView;

        @NonNull
        public final AnalyzerBuilder minFaceSizeRatio(final double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        @NonNull
        public final AnalyzerBuilder maxFaceSizeRatio(final double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        @NonNull
        public final AnalyzerBuilder previewScaleType(@NonNull final ImageScaleMode previewScaleType) {
            this.previewScaleType = Objects.requireNonNull(previewScaleType);
            return this;
        }

        @NonNull
        public final AnalyzerBuilder rootView(@NonNull final ViewGroup rootView) {
            this.rootView = Objects.requireNonNull(rootView);
            return this;
        }

        @NonNull
        public final FaceSimpleCaptureAnalyzer build()
        {
            // Every build makes a new single-thread executor, so one analyzer's frames are
            // analyzed in order on one thread.
            final ExecutorService executor = Executors.newSingleThreadExecutor();

            // Both ratios must have been set, because unboxing a null Double here throws
            // NullPointerException.
            return new FaceSimpleCaptureAnalyzer(
                    minFaceSizeRatio,
                    maxFaceSizeRatio,
                    previewScaleType,
                    rootView,
                    executor);
        }
    }

}
