/*
 * Abstract camera fragment that runs a face auto-capture analyzer and turns its events into
 * subclass callbacks and on-screen guidance. onCreate loads and checks the configuration from the
 * arguments. The analyzer is built lazily when the camera base class first asks for it or its
 * executor, and its event and instruction streams are observed for the view's lifetime. start()
 * waits for the analyzer's READY event if it is called too early. eventHandlingEnabled keeps
 * instructions and captures from being handled before start or during a restart. An instruction
 * change is either shown at once or posted after a minimum delay, with one pending job at a time.
 */
package com.bribetra.dot.face.autocapture;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.bribetra.dot.autocapture.CaptureStateMachine;
import com.bribetra.dot.autocapture.ImageAnalyzer;
import com.bribetra.dot.autocapture.ImageScaleMode;
import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.autocapture.CaptureInstruction;
import com.bribetra.dot.autocapture.StepChange;
import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewFragment;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.face.DotFaceLibrary;
import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.steps.CaptureStepId;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;
import com.bribetra.dot.face.view.OverlayView;

import java.util.concurrent.Executor;

/**
 * Base fragment for automatic face capture. Pass a {@link FaceAutoCaptureConfiguration} in the fragment arguments under {@link FaceAutoCaptureFragment#CONFIGURATION} key. <br>
 * Call {@link FaceAutoCaptureFragment#start()} to start automatic capturing and receive the captured face in {@link FaceAutoCaptureFragment#onCaptured(DetectedFace)}.
 * @see FaceAutoCaptureConfiguration
 */
public abstract class FaceAutoCaptureFragment extends CameraPreviewFragment {

    /**
     * Argument key for the Serializable configuration; onCreate throws if nothing is stored under
     * it.
     */
    public static final String CONFIGURATION = "configuration";

    /**
     * Delay before a non-urgent instruction change appears; a newer change inside this window
     * cancels the pending one.
     */
    public static final int MINIMUM_INSTRUCTION_DISPLAY_DURATION_MILLIS = 800;

    public static final float OPTIMAL_EYE_DIST_RATIO = 0.19f;

    public FaceAutoCaptureConfiguration configuration;

    /**
     * Typed as ImageAnalyzer but cast to FaceAutoCaptureAnalyzer wherever it is used. It stays
     * null until the base class asks for the analyzer or its executor, and restart and stopAsync
     * need it to exist.
     */
    public ImageAnalyzer faceAutoCaptureAnalyzer;

    /**
     * Set when start() is called before the analyzer exists; the READY event consumes and clears
     * it.
     */
    public boolean startRequested;

    /**
     * Gates overlay updates and CAPTURE handling. It is false until startInternal, and false again
     * from restart until the next startInternal.
     */
    public boolean eventHandlingEnabled;

    public OverlayView previewOverlayView;

    public TextView instructionTextView;

    public ImageView instructionImageView;

    /**
     * String resource id of the instruction last scheduled or shown. Zero means none, which makes
     * the next instruction show instantly.
     */
    public int instructionText;

    /**
     * The single pending delayed instruction update; it is removed from the text view's queue
     * before any replacement is posted.
     */
    public Runnable instructionShowJob = null;

    @Override
    public CameraConfiguration getCameraConfiguration() {
        return configuration.getCameraConfiguration();
    }

    @Override
    public ImageAnalysis.Analyzer getImageAnalyzer() {
        // Whichever of the two getters the base class calls first builds the analyzer, so both
        // check. Building it calls getViewLifecycleOwner, so the view must already exist.
        if (faceAutoCaptureAnalyzer == null) {
            setupFaceAutoCaptureAnalyzer();
        }
        return faceAutoCaptureAnalyzer;
    }

    @Override
    public Executor getImageAnalyzerExecutor() {
        if (faceAutoCaptureAnalyzer == null) {
            setupFaceAutoCaptureAnalyzer();
        }
        // Image analysis runs on the analyzer's own executor, not on one chosen by the fragment.
        return ((FaceAutoCaptureAnalyzer) faceAutoCaptureAnalyzer).getExecutor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration is loaded first and checked right away. If the arguments lack it,
        // creation fails with IllegalArgumentException instead of failing later in the analyzer or
        // view code.
        setConfiguration();
        validateConfiguration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_face_auto_capture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.previewOverlayView = view.findViewById(R.id.preview_overlay);
        this.instructionTextView = view.findViewById(R.id.instruction_text);
        this.instructionImageView = view.findViewById(R.id.instruction_image);

        // Runs only after the three view lookups, because it uses the overlay field.
        setupPreviewOverlayView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The analyzer may never have been built if the camera never requested it, so only an
        // existing one is stopped.
        if (faceAutoCaptureAnalyzer != null) {
            ((FaceAutoCaptureAnalyzer) faceAutoCaptureAnalyzer).stopCapture();
        }
    }

    /**
     * This method is called when a face has been captured. Override this method to listen to captured face.
     *
     * @param detectedFace detection parameters of captured face
     */
    public abstract void onCaptured(DetectedFace detectedFace);

    /**
     * This method is called every time capturing moves to a different step.
     *
     * @param captureStepId id of the new step
     * @param detectedFace face reported with the step
     */
    public abstract void onStepChanged(CaptureStepId captureStepId, DetectedFace detectedFace);

    /**
     * This method is called when capturing has stopped.
     */
    public abstract void onStopped();

    private ViewGroup getRootViewGroup() {
        return (ViewGroup) getView();
    }

    /**
     * Resets the views and the analyzer to capture another face. Capturing starts again once the reset is done.
     */
    public void restart() {
        // Event handling is switched off before the reset so that instructions or captures
        // arriving meanwhile are ignored. The analyzer's RESET_DONE event later calls start(),
        // which switches it back on.
        eventHandlingEnabled = false;
        resetViews();
        ((FaceAutoCaptureAnalyzer) faceAutoCaptureAnalyzer).resetCapture();
    }

    /**
     * Call this method to start automatic capturing. If the analyzer is not ready yet, capturing starts once it is.
     */
    public void start() {
        // Module checks run on every start, including the one triggered by RESET_DONE. Requesting
        // the MASK attribute without DETECTION_BALANCED active throws IllegalStateException.
        validateDotFaceModules();
        if (faceAutoCaptureAnalyzer != null) {
            startInternal();
        } else {
            // The request is remembered here, and the READY event later calls startInternal.
            startRequested = true;
        }
    }

    /**
     * Stops automatic capturing asynchronously.
     */
    public void stopAsync() {
        ((FaceAutoCaptureAnalyzer) faceAutoCaptureAnalyzer).cancelCapture();
    }

    private void handleCapturedEvent(final FaceAutoCaptureEvent faceAutoCaptureEvent) {
        handleCapturedEvent((DetectedFace) faceAutoCaptureEvent.getData());
    }

    private void handleCapturedEvent(final DetectedFace detectedFace) {
        // Without the check animation, the capture is reported at once.
        if (!configuration.isCheckAnimationEnabled()) {
            handleCapturedAndAfterAnimationEvent(detectedFace);
        } else {
            final var rootViewGroup = getRootViewGroup();
            // Animation path: the camera preview is removed from the root view and the face circle
            // is cleared before the done icon is shown.
            rootViewGroup.removeView(previewView);
            removeFaceCircleAfterCandidateSelection();

            // From API 23, the done drawable is started whether it inflates as a platform or a
            // compat animated vector. Older versions show a static icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                instructionImageView.setImageResource(R.drawable.avd_done_big);
                if (instructionImageView.getDrawable() instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) instructionImageView.getDrawable()).start();
                } else if (instructionImageView.getDrawable() instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) instructionImageView.getDrawable()).start();
                }
            } else {
                instructionImageView.setImageResource(R.drawable.ic_done_big);
            }
            // On every API level, onCaptured fires 2000 ms later, after the animation has had time
            // to play.
            instructionImageView.postDelayed(() -> handleCapturedAndAfterAnimationEvent(detectedFace), 2000);
        }
    }

    private void handleCapturedAndAfterAnimationEvent(final DetectedFace detectedFace) {
        resetViewsAfterCaptured();
        onCaptured(detectedFace);
    }

    private void handlePreviewDataIfEnabled(final CaptureInstruction previewData) {
        if (eventHandlingEnabled) {
            updatePreviewOverlayView(previewData);
        }
    }

    private void handleCapturedEventIfEnabled(final FaceAutoCaptureEvent event) {
        if (eventHandlingEnabled) {
            handleCapturedEvent(event);
        }
    }

    /**
     * The CHANGE_STATE event payload is cast to StepChange. A null payload produces no callback.
     */
    private void onStepChanged(final FaceAutoCaptureEvent event) {
        onStepChanged((StepChange) event.getData());
    }

    private void onStepChanged(final StepChange result) {
        if (result != null) {
            onStepChanged(result.getStepId(), result.getDetectedFace());
        }
    }

    private void removeFaceCircleAfterCandidateSelection() {
        // Ratio 100 is used after a candidate was chosen and 0 before; in both cases the face is
        // cleared by passing a null face.
        final var previewCircleRatio = 100;
        removeFaceCircle(previewCircleRatio);
    }

    private void removeFaceCircleBeforeCandidateSelection() {
        final var previewCircleRatio = 0;
        removeFaceCircle(previewCircleRatio);
    }

    private void removeFaceCircle(final int previewCircleRatio) {
        previewOverlayView.showFace(null, previewCircleRatio, null, false);
    }

    private void resetDynamicViews() {
        removeFaceCircleBeforeCandidateSelection();

        // Resetting instructionText to 0 makes the first instruction after a reset appear without
        // delay.
        if (instructionTextView != null) {
            instructionTextView.setVisibility(View.GONE);
            instructionText = 0;
        }
    }

    private void resetViews() {
        if (previewOverlayView != null) {
            previewOverlayView.setVisibility(View.VISIBLE);
        }
        resetDynamicViews();
    }

    private void resetViewsAfterCaptured() {
        if (previewOverlayView != null) {
            previewOverlayView.setVisibility(View.GONE);
        }
        resetDynamicViews();
    }

    private void setConfiguration() {
        final var arguments = getArguments();
        // If the key is missing, configuration stays null and validateConfiguration rejects it.
        if (arguments != null && arguments.containsKey(CONFIGURATION)) {
            configuration = (FaceAutoCaptureConfiguration) getArguments().getSerializable(CONFIGURATION);
        }
    }

    private void setupFaceAutoCaptureAnalyzer() {
        // A FILL preview maps to CENTER_CROP analysis scaling; any other scale type, including the
        // FIT default, maps to CENTER_INSIDE.
        final var scaleType = configuration.getCameraConfiguration().getPreviewScaleType() == CameraPreviewScaleType.FILL ? ImageScaleMode.CENTER_CROP : ImageScaleMode.CENTER_INSIDE;

        final FaceAutoCaptureAnalyzer analyzer = new FaceAutoCaptureAnalyzer.Builder()
                .setMinFaceSizeRatio(configuration.getMinFaceSizeRatio())
                .setMaxFaceSizeRatio(configuration.getMaxFaceSizeRatio())
                .setCaptureConfig(scaleType)
                .setPreviewContainer(getRootViewGroup())
                .setQualityAttributes(configuration.getQualityAttributes())
                .build();
        faceAutoCaptureAnalyzer = analyzer;

        // Both observers are bound to the view lifecycle, so events stop reaching the fragment
        // once its view is destroyed.
        analyzer.getEvents().observe(getViewLifecycleOwner(), event -> {
            switch (event.getCode()) {
                case READY:
                    startIfAlreadyRequested();
                    break;
                case CHANGE_STATE:
                    onStepChanged(event);
                    break;
                case CAPTURE:
                    handleCapturedEventIfEnabled(event);
                    break;
                case RESET_DONE:
                    // After a reset, capture restarts through start(), which checks modules again
                    // and then starts now or waits for READY.
                    start();
                    break;
                case STOPPED:
                    onStopped();
                    break;
                default:
                    break;
            }
        });
        ((FaceAutoCaptureAnalyzer) faceAutoCaptureAnalyzer).getInstructions().observe(getViewLifecycleOwner(), this::handlePreviewDataIfEnabled);
    }

    private void setupPreviewOverlayView() {
        previewOverlayView.resetSizeRatio();
    }

    private void showInstructionDelayed(final int instructionText, final int instructionColor, final int instructionBackground) {
        // A repeat of the pending or shown instruction reschedules nothing, so a steady
        // instruction does not keep pushing its display back. Example: A is shown and B arrives at
        // t=0, posted for t=800; if C arrives at t=500, B is cancelled and C appears at t=1300.
        if (instructionText != this.instructionText) {
            this.instructionText = instructionText;
            if (instructionShowJob != null) {
                instructionTextView.removeCallbacks(instructionShowJob);
            }

            instructionShowJob = () -> updateInstructionTextView(instructionText, instructionColor, instructionBackground);

            instructionTextView.postDelayed(instructionShowJob, MINIMUM_INSTRUCTION_DISPLAY_DURATION_MILLIS);
        }
    }

    private void showInstructionInstantly(final int instructionText, final int instructionTextColor, final int instructionBackgroundResId) {
        if (instructionShowJob != null) {
            instructionTextView.removeCallbacks(instructionShowJob);
        }
        updateInstructionTextView(instructionText, instructionTextColor, instructionBackgroundResId);
        // Recorded after the update so that later delayed calls compare against what is now on
        // screen.
        this.instructionText = instructionText;
    }

    private void startIfAlreadyRequested() {
        if (startRequested) {
            startInternal();
            startRequested = false;
        }
    }

    private void startInternal() {
        eventHandlingEnabled = true;
        ((FaceAutoCaptureAnalyzer) faceAutoCaptureAnalyzer).startCapture();
    }

    private void submitInstruction(final int instructionText, final int instructionColor, final int instructionBackground, final boolean spontaneous) {
        if (spontaneous) {
            showInstructionInstantly(instructionText, instructionColor, instructionBackground);
        } else {
            showInstructionDelayed(instructionText, instructionColor, instructionBackground);

        }
    }

    private void updateInstructionTextView(final int instructionText, final int instructionTextColor, final int instructionBackgroundResId) {
        instructionTextView.setBackgroundResource(instructionBackgroundResId);
        instructionTextView.setTextColor(instructionTextColor);
        instructionTextView.setText(instructionText);
    }

    private void updatePreviewOverlayView(final CaptureInstruction previewData) {
        boolean spontaneousInstructionUpdate;
        // IDLE hides the text and drops any pending update but keeps instructionText, so the
        // overlay and face are left untouched.
        if (previewData.getState() == CaptureStateMachine.State.IDLE) {
            instructionTextView.setVisibility(View.GONE);
            if (instructionShowJob != null) {
                instructionTextView.removeCallbacks(instructionShowJob);
            }
            return;
        }

        instructionTextView.setVisibility(View.VISIBLE);
        previewOverlayView.setLayout(previewData.getLayout());

        // A front camera is shown mirrored, so the face overlay is mirrored to match.
        final var isCameraMirrored = configuration.getCameraConfiguration().getFacing() == CameraFacing.FRONT;
        previewOverlayView.showFace(previewData.getFace(), previewData.getSizeRatio(), previewData.getScale(), isCameraMirrored);

        spontaneousInstructionUpdate = false;
        // The update is instant while capturing or when nothing has been shown yet
        // (instructionText 0). Otherwise it waits MINIMUM_INSTRUCTION_DISPLAY_DURATION_MILLIS.
        if (previewData.getState() == CaptureStateMachine.State.CAPTURING || this.instructionText == 0) {
            spontaneousInstructionUpdate = true;
        }

        // The color resource is resolved to an ARGB int here, while the background is passed on as
        // a resource id.
        final var instructionColor = ContextCompat.getColor(requireContext(), previewData.getInstructionColor());
        submitInstruction(previewData.getInstructionText(), instructionColor, previewData.getInstructionBackground(), spontaneousInstructionUpdate);
    }

    private void validateConfiguration() {
        if (configuration == null) {
            throw new IllegalArgumentException("'configuration' cannot be null. " +
                    "You need set fragment arguments with FaceAutoCaptureConfiguration instance under FaceAutoCaptureFragment.CONFIGURATION key.");
        }
    }

    private void validateDotFaceModules() {
        // Detection is checked first; background uniformity is required only when a quality
        // attribute asks for it.
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.DETECTION);
        for (QualityAttribute qualityAttribute : configuration.getQualityAttributes()) {
            if (qualityAttribute.getId() == QualityAttributeId.BACKGROUND_UNIFORMITY) {
                ModuleCategoryChecks.requireActive(DotFaceModuleCategory.BACKGROUND_UNIFORMITY);
            }
            if (qualityAttribute.getId() == QualityAttributeId.MASK && !DotFaceLibrary.getInstance().isModuleActive(DotFaceModuleId.DETECTION_BALANCED)) {
                throw new IllegalStateException("Module: '" + DotFaceModuleId.DETECTION_BALANCED + "' is not activated.");
            }
        }
    }
}
