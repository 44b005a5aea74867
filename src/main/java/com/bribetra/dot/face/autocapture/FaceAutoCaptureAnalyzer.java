/*
 * Camera frame analyzer that drives face auto capture. On the first frame it turns the size ratios
 * into a pixel face size range, builds the tracking engine and an ordered list of capture steps
 * from the configured quality attributes, starts the state machine and posts READY. After that, a
 * frame reaches the tracking engine only while the captureRequested flag is set, and each frame is
 * closed at the end of analyze. startCapture sets the flag and the stop, reset and cancel methods
 * clear it. stopCapture and resetCapture hand their follow-up work to the executor, while
 * cancelCapture closes the engine at once and leaves a STOPPED event for the next analyzed frame
 * to post.
 */
package com.bribetra.dot.face.autocapture;

import android.graphics.Matrix;
import android.util.Size;
import android.view.ViewGroup;

import com.bribetra.dot.core.event.BufferedLiveEvent;
import com.bribetra.dot.autocapture.AsyncFaceValidator;
import com.bribetra.dot.autocapture.BackgroundUniformityStep;
import com.bribetra.dot.autocapture.CaptureInstruction;
import com.bribetra.dot.autocapture.CaptureSettings;
import com.bribetra.dot.autocapture.CaptureStateMachine;
import com.bribetra.dot.autocapture.DetectorFactory;
import com.bribetra.dot.autocapture.EyeStatusInstruction;
import com.bribetra.dot.autocapture.GlassesInstruction;
import com.bribetra.dot.autocapture.ImageAnalyzer;
import com.bribetra.dot.autocapture.ImageScaleMode;
import com.bribetra.dot.autocapture.IntPair;
import com.bribetra.dot.autocapture.LightCaptureState;
import com.bribetra.dot.autocapture.MaskInstruction;
import com.bribetra.dot.autocapture.MouthStatusInstruction;
import com.bribetra.dot.autocapture.PitchAngleStep;
import com.bribetra.dot.autocapture.PositionStep;
import com.bribetra.dot.autocapture.PresenceStep;
import com.bribetra.dot.autocapture.ProximityInstruction;
import com.bribetra.dot.autocapture.QualityAttributeSet;
import com.bribetra.dot.autocapture.TrackingEngine;
import com.bribetra.dot.autocapture.YawInstructionRule;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.image.ImageSize;

import f.d.b.m2;
import f.d.b.v2;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Analyzes camera frames for face auto capture.
 * <p>
 * Capturing begins with {@link #startCapture()} and can be stopped, reset or cancelled.
 * Processing events are posted to {@link #getEvents()}.
 */
public final class FaceAutoCaptureAnalyzer implements ImageAnalyzer {

    /**
     * Carries READY, STOPPED and RESET_DONE from this class. The listeners created during setup
     * receive this analyzer, so they can reach it as well.
     */
    public final BufferedLiveEvent<FaceAutoCaptureEvent> events = new BufferedLiveEvent<>();
    public final MutableLiveData<CaptureInstruction> instructions = new MutableLiveData<>();
    /**
     * Written by the control methods and read once per frame in analyze, so it is atomic rather
     * than a plain boolean. While it is false, frames are closed without being processed.
     */
    public final AtomicBoolean captureRequested = new AtomicBoolean();
    /**
     * Raised by cancelCapture and consumed by compareAndSet in the next analyze call, which posts
     * STOPPED. Several cancels before that frame still yield only one STOPPED event.
     */
    public final AtomicBoolean stopPending = new AtomicBoolean();
    /**
     * Face size bounds given as fractions of the shorter frame side. They are converted to pixels
     * into faceSizeRange on the first analyzed frame.
     */
    public final double minFaceSizeRatio;
    public final double maxFaceSizeRatio;
    public final ImageScaleMode captureConfig;
    public final ViewGroup previewContainer;
    public final Set<QualityAttribute> qualityAttributes;
    public final Executor executor;
    /**
     * trackingEngine, asyncValidator, stateMachine and faceSizeRange are all null until the first
     * frame completes setup in analyze.
     */
    public TrackingEngine trackingEngine;
    public AsyncFaceValidator asyncValidator;
    public com.bribetra.dot.autocapture.CaptureStateMachine stateMachine;
    public IntPair faceSizeRange;
    /**
     * Set only after every required attribute is found and setup finishes. A configuration
     * exception leaves it false, so setup runs again on the next frame.
     */
    public boolean initialized;
    /**
     * Becomes true only after a detector created for the check accepts the minimum face size. A
     * rejected size leaves it false, so the check repeats on the next requested frame.
     */
    public boolean minFaceSizeChecked;

    public FaceAutoCaptureAnalyzer(
            final double minFaceSizeRatio,
            final double maxFaceSizeRatio,
            final ImageScaleMode captureConfig,
            final ViewGroup previewContainer,
            final Set<QualityAttribute> qualityAttributes,
            final ExecutorService executor
    ) {
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.captureConfig = captureConfig;
        this.previewContainer = previewContainer;
        this.qualityAttributes = qualityAttributes;
        this.executor = executor;
    }

    public final BufferedLiveEvent<FaceAutoCaptureEvent> getEvents() {
        return events;
    }

    public final MutableLiveData<CaptureInstruction> getInstructions() {
        return instructions;
    }

    /**
     * Only raises the flag. The next analyze call starts passing frames to the tracking engine,
     * provided setup has finished.
     */
    public final void startCapture() {
        captureRequested.set(true);
    }

    public final void stopCapture() {
        // compareAndSet(true, false) leaves the flag false in every case. The detector is closed
        // even when no capture was running.
        captureRequested.compareAndSet(true, false);
        // closeDetector checks for a null engine, so stopping before the first frame does not
        // fail.
        executor.execute(this::closeDetector);
    }

    public final void resetCapture() {
        captureRequested.compareAndSet(true, false);
        // The state machine restart and the RESET_DONE event both happen on the executor, after
        // the flag is already cleared.
        executor.execute(this::onReset);
    }

    public final void cancelCapture() {
        // Acts only if a capture was running. The engine is closed on the calling thread, and
        // STOPPED is deferred to analyze rather than posted from here.
        if (captureRequested.compareAndSet(true, false)) {
            trackingEngine.close();
            stopPending.set(true);
        }
    }

    @Override
    public final void analyze(v2 imageProxy) {
        // One-time setup that needs the real frame size, so it runs inside analyze rather than in
        // the constructor.
        if (!initialized) {
            // The shorter side is used so the ratios refer to the same edge whatever the
            // orientation. For example, a 640x480 frame gives 480.
            double shorterSideSize = Math.min(imageProxy.getWidth(), imageProxy.getHeight());
            // For example, ratios 0.1 and 0.5 on a 480-pixel shorter side give a pixel range of 48
            // to 240.
            faceSizeRange = IntPair.of((int) Math.round(minFaceSizeRatio * shorterSideSize), (int) Math.round(maxFaceSizeRatio * shorterSideSize));

            trackingEngine = new TrackingEngine(faceSizeRange, CaptureSettings.create(previewContainer, captureConfig, ImageSize.of(imageProxy.getWidth(), imageProxy.getHeight()),
                        imageProxy.c0().b()));
            // The preview listener is given this analyzer, so the tracking engine's output is
            // routed back through it.
            trackingEngine.setListener(new PreviewDataListener(this));

            QualityAttributeSet qualityAttributeSet = new QualityAttributeSet(qualityAttributes);

            // Steps are added in a fixed order: presence, position and proximity first, then the
            // optional background, glasses, mask, mouth, eyes, pitch and yaw steps, and light
            // last. The state machine receives them in exactly this order.
            ArrayList list = new ArrayList();
            list.add(new PresenceStep());
            QualityAttribute position = qualityAttributeSet.findById(QualityAttributeId.POSITION);
            // Position, proximity, light and face confidence are required. A missing one throws
            // IllegalStateException before the state machine is created.
            if (position == null) {
                throw new IllegalStateException("Position configuration is required");
            } else {
                list.add(new PositionStep(position));
                QualityAttribute proximity = qualityAttributeSet.findById(QualityAttributeId.PROXIMITY);
                if (proximity == null) {
                    throw new IllegalStateException("Proximity configuration is required");
                } else {
                    list.add(new ProximityInstruction(proximity));
                    QualityAttribute light = qualityAttributeSet.findById(QualityAttributeId.LIGHT);
                    QualityAttribute faceConfidenceConfig = qualityAttributeSet.findById(QualityAttributeId.FACE_CONFIDENCE);
                    // Light is checked before face confidence, so when both are missing the light
                    // message is the one reported.
                    if (light == null) {
                        throw new IllegalStateException("lightScoreConfiguration is required");
                    } else if (faceConfidenceConfig == null) {
                        throw new IllegalStateException("faceConfidenceConfiguration is required");
                    } else {
                        // Each optional attribute adds its step only when it is present in the
                        // configured set.
                        QualityAttribute bgUniformityConfig = qualityAttributeSet.findById(QualityAttributeId.BACKGROUND_UNIFORMITY);
                        if (bgUniformityConfig != null) {
                            list.add(new BackgroundUniformityStep(bgUniformityConfig));
                        }

                        QualityAttribute glasses = qualityAttributeSet.findById(QualityAttributeId.GLASS_STATUS);
                        if (glasses != null) {
                            list.add(new GlassesInstruction(glasses));
                        }

                        QualityAttribute masks = qualityAttributeSet.findById(QualityAttributeId.MASK);
                        if (masks != null) {
                            list.add(new MaskInstruction(masks));
                        }

                        QualityAttribute mouths = qualityAttributeSet.findById(QualityAttributeId.MOUTH_STATUS);
                        if (mouths != null) {
                            list.add(new MouthStatusInstruction(mouths));
                        }

                        QualityAttribute eyes = qualityAttributeSet.findById(QualityAttributeId.EYE_STATUS);
                        if (eyes != null) {
                            list.add(new EyeStatusInstruction(eyes));
                        }

                        QualityAttribute pitch = qualityAttributeSet.findById(QualityAttributeId.PITCH_ANGLE);
                        if (pitch != null) {
                            list.add(new PitchAngleStep(pitch));
                        }

                        QualityAttribute yaw = qualityAttributeSet.findById(QualityAttributeId.YAW_ANGLE);
                        if (yaw != null) {
                            list.add(new YawInstructionRule(yaw));
                        }

                        // These five attributes are passed to LightCaptureState even when they are
                        // null. Only light and face confidence are guaranteed non-null at this
                        // point.
                        QualityAttribute brightness = qualityAttributeSet.findById(QualityAttributeId.BRIGHTNESS);
                        QualityAttribute contrast = qualityAttributeSet.findById(QualityAttributeId.CONTRAST);
                        QualityAttribute shadow = qualityAttributeSet.findById(QualityAttributeId.SHADOW);
                        QualityAttribute sharpness = qualityAttributeSet.findById(QualityAttributeId.SHARPNESS);
                        QualityAttribute uniqueLevels = qualityAttributeSet.findById(QualityAttributeId.UNIQUE_INTENSITY_LEVELS);
                        list.add(new LightCaptureState(light, faceConfidenceConfig, brightness, contrast, shadow, sharpness, uniqueLevels));
                        // The state machine is started before the validator is created and READY
                        // is posted, so it already exists when any listener sees READY.
                        stateMachine = new CaptureStateMachine(new FaceCaptureListener(this), list);
                        stateMachine.start();

                        asyncValidator = new AsyncFaceValidator(qualityAttributes, new FrameCaptureListener(this));
                        // READY is posted once, at the end of a setup that completed.
                        events.postValue(FaceAutoCaptureEvent.of(FaceAutoCaptureEvent.AutoCaptureEventType.READY));

                        initialized = true;
                    }
                }
            }
        }

        // compareAndSet both reads and clears the pending flag, so each cancel is reported at most
        // once.
        if (stopPending.compareAndSet(true, false)) {
            events.postValue(FaceAutoCaptureEvent.of(FaceAutoCaptureEvent.AutoCaptureEventType.STOPPED));
        }
        if (captureRequested.get()) {
            // A detector is created once to check that the minimum face size suits this frame
            // size. Any failure is rethrown as IllegalArgumentException naming minFaceSizeRatio,
            // with the original exception as cause.
            if (!minFaceSizeChecked) {
                int minFaceSize = faceSizeRange.getFirst();
                try {
                    DetectorFactory.create().onSizeChanged(minFaceSize, ImageSize.of(imageProxy.getWidth(), imageProxy.getHeight()));
                } catch (Exception e) {
                    throw new IllegalArgumentException("'minFaceSizeRatio' is too low.", e);
                }
                minFaceSizeChecked = true;
            }

            trackingEngine.processFrame(imageProxy);

        }
        // Every frame is closed here, whether or not it was passed to the tracking engine.
        imageProxy.close();
    }

    @Override
    public Size getDefaultTargetResolution() {
        return m2.a(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return m2.b(this);
    }

    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public void updateTransform(Matrix matrix) {
        m2.c(this, matrix);
    }

    /**
     * Runs on the executor. It restarts the state machine, and only then reports RESET_DONE.
     */
    private void onReset() {
        stateMachine.start();
        events.postValue(FaceAutoCaptureEvent.of(FaceAutoCaptureEvent.AutoCaptureEventType.RESET_DONE));
    }

    private void closeDetector() {
        if (trackingEngine != null) {
            trackingEngine.close();
        }
    }

    /**
     * Used to create {@link FaceAutoCaptureAnalyzer} instance
     */
    public static final class Builder {

        /**
         * The ratios are boxed, so unset values stay null. build unboxes them into the
         * constructor's double parameters, so both ratios must be set before calling build.
         */
        public Double minFaceSizeRatio;
        public Double maxFaceSizeRatio;
        public ImageScaleMode captureConfig;
        public ViewGroup previewContainer;
        public Set<QualityAttribute> qualityAttributes;

        /**
         * Set minimal face size ratio which is calculated from smaller edge of camera preview or other surface painting image
         * Probably if value is too small, native detector cannot detect face properly
         *
         * @param minFaceSizeRatio minimal size of face
         * @return instance of Builder
         */
        public final Builder setMinFaceSizeRatio(double minFaceSizeRatio) {
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        /**
         * Set maximal face size ratio, how big can face appear ratio which is calculated from smaller edge of camera preview or other surface painting image
         *
         * @param maxFaceSizeRatio maximal size of face
         * @return instance of Builder
         */
        public final Builder setMaxFaceSizeRatio(double maxFaceSizeRatio) {
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        /**
         * Sets view container where detection is shown
         *
         * @param previewContainer container for detection view
         * @return instance of Builder
         */
        public final Builder setPreviewContainer(ViewGroup previewContainer) {
            this.previewContainer = Objects.requireNonNull(previewContainer);
            return this;
        }

        /**
         * Set capture configuration
         *
         * @param captureConfig capture configuration
         * @return instance of Builder
         */
        public final Builder setCaptureConfig(ImageScaleMode captureConfig) {
            this.captureConfig = Objects.requireNonNull(captureConfig);
            return this;
        }

        /**
         * Set list of quality configuration
         *
         * @param qualityConfiguration quality configurations
         * @return instance of Builder
         */
        public final Builder setQualityAttributes(Set<QualityAttribute> qualityConfiguration) {
            this.qualityAttributes = Objects.requireNonNull(qualityConfiguration);
            return this;
        }

        /**
         * Builds {@link FaceAutoCaptureAnalyzer}
         *
         * @return instance of {@link FaceAutoCaptureAnalyzer}
         */
        public final FaceAutoCaptureAnalyzer build() {
            // Each built analyzer gets its own single-thread executor, so its stop and reset tasks
            // run one at a time in submission order.
            return new FaceAutoCaptureAnalyzer(minFaceSizeRatio, maxFaceSizeRatio, captureConfig, previewContainer, qualityAttributes, Executors.newSingleThreadExecutor());
        }
    }

}
