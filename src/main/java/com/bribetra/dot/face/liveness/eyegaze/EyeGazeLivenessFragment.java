/*
 * Hosts the eye-gaze liveness check over a camera preview and turns analyzer events into UI
 * changes and into abstract callbacks for a subclass. onCreate reads the configuration from the
 * arguments, onViewCreated picks the transition overlay, and the first call to getImageAnalyzer or
 * getImageAnalyzerExecutor builds the analyzer lazily. A run goes start, a 2-second instruction
 * that then fades, requestStart, then analyzer events. START_TRANSITION drives the overlay, and
 * the overlay's listener calls finishTrackingAsync 150 ms later. CHANGE_STATE updates the
 * instruction text, and DONE or STOPPED end in the subclass callbacks.
 */
package com.bribetra.dot.face.liveness.eyegaze;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.camera.core.ImageAnalysis;

import com.bribetra.dot.autocapture.AnimatedTransitionView;
import com.bribetra.dot.autocapture.CaptureEvent;
import com.bribetra.dot.autocapture.EyeGazeConfig;
import com.bribetra.dot.autocapture.EyeGazeResult;
import com.bribetra.dot.autocapture.FaceOverlayView;
import com.bribetra.dot.autocapture.FrameAnalyzer;
import com.bribetra.dot.autocapture.InstructionOverlayView;
import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.autocapture.Overlay;
import com.bribetra.dot.autocapture.OverlayView2;
import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraPreviewFragment;
import com.bribetra.dot.face.R;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class EyeGazeLivenessFragment extends CameraPreviewFragment {

    /**
     * Argument key under which a serializable EyeGazeLivenessConfiguration must be supplied.
     * Without it, onCreate throws IllegalArgumentException.
     */
    public static final String CONFIGURATION = "configuration";

    public TextView instructionTextView;
    public ViewGroup fragmentContainer;
    public View transitionalView;

    /**
     * Remembers a start() call made before the analyzer existed, so onCameraBoundToLifecycle can
     * run the animation later.
     */
    public boolean startRequested;

    /**
     * Declared as FrameAnalyzer, but the only assignment stores an EyeGazeLivenessAnalyzer, which
     * the casts below rely on.
     */
    public FrameAnalyzer eyeGazeLivenessAnalyzer;
    public EyeGazeLivenessConfiguration configuration;

    /**
     * When the overlay signals, this schedules delayedTransitionFinished on the view 150 ms later
     * instead of finishing the transition at once.
     */
    public final Overlay.OverlayListener transitionViewListener = () -> transitionalView.postDelayed(this.delayedTransitionFinished, 150);

    /**
     * Kept in a field so the LOST_FACE branch can cancel this exact runnable with removeCallbacks
     * before it reaches the tracker.
     */
    public Runnable delayedTransitionFinished = () -> ((EyeGazeLivenessAnalyzer) eyeGazeLivenessAnalyzer).finishTrackingAsync();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration must be read before validation, and before onViewCreated, whose
        // overlay choice reads its transition type.
        setConfiguration();
        validateConfiguration();
    }

    /**
     * Creates the view
     *
     * @param inflater  inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eye_gaze_liveness, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentContainer = view.findViewById(R.id.eye_gaze_liveness_fragment_container);
        instructionTextView = view.findViewById(R.id.instruction);
        // Needs fragmentContainer, found just above, to insert the overlay into.
        setupTransitionView();
    }

    /**
     * Called when state of face detection has been changed.
     *
     * @param wrapper wrapper
     */
    @UiThread
    private void onStateChangedInternal(final EyeGazeLivenessState wrapper) {
        if (wrapper == null)
            return;

        // The subclass sees every non-null state, including OK and LOST_FACE, before the
        // instruction text changes.
        onStateChanged(wrapper);

        switch (wrapper) {
            case FACE_TOO_CLOSE:
                showInstructionText(R.string.dot_eye_gaze_liveness_instruction_face_too_close);
                break;
            case FACE_TOO_FAR:
                showInstructionText(R.string.dot_eye_gaze_liveness_instruction_face_too_far);
                break;
            case NO_FACE:
                showInstructionText(R.string.dot_eye_gaze_liveness_instruction_face_not_present);
                break;
            case LOW_QUALITY_FACE:
                showInstructionText(R.string.dot_eye_gaze_liveness_instruction_lighting);
                break;
            case OK:
                hideInstructionText();
                break;
            case LOST_FACE:
                // A face lost mid-transition cancels the pending finish callback and clears the
                // overlay. start() then replays the instruction and requests a new start, which
                // builds a new tracker on the next frame.
                transitionalView.removeCallbacks(delayedTransitionFinished);
                ((Overlay) transitionalView).clear();
                showInstructionText(R.string.dot_eye_gaze_liveness_instruction_face_not_present);
                start();
                break;

        }
    }

    /**
     * Starts eye gaze liveness detection.
     */
    public void start() {
        // The module check runs on every start, including restarts after LOST_FACE.
        validateDotFaceModules();
        if (eyeGazeLivenessAnalyzer != null) {
            // With an analyzer the animation runs now; otherwise the request waits for
            // onCameraBoundToLifecycle.
            startAnimation();
        } else {
            startRequested = true;
        }
    }

    /**
     * The outcome comes back as a STOPPED event and then onStopped, but only if tracking was
     * active when this was called.
     */
    public void stopAsync() {
        ((EyeGazeLivenessAnalyzer) eyeGazeLivenessAnalyzer).requestStop();
    }

    /**
     * Called when the camera has been bound to lifecycle.
     */
    @Override
    public void onCameraBoundToLifecycle() {
        // Consumes a deferred start exactly once, so a later rebind does not replay the animation.
        if (startRequested) {
            startAnimation();
            startRequested = false;
        }
    }

    /**
     * Called when {@link #stopAsync()} operation was finished.
     */
    public abstract void onStopped();

    /**
     * Called when the eye gaze liveness state has been changed.
     *
     * @param state The new state
     */
    public abstract void onStateChanged(final EyeGazeLivenessState state);

    public abstract void onEyesNotDetected();

    public abstract void onNoMoreSegments();

    public abstract void onFaceTrackingFailed();

    public abstract void onFinished(float score, List<SegmentImage> images);

    /**
     * Called when the liveness check has finished.
     *
     * @param wrapper wrapper
     */
    @UiThread
    private void onFinished(final EyeGazeResult wrapper) {
        // Codes other than 1 to 4 fall through with no callback. Only code 1 carries a score and
        // segment images.
        switch (wrapper.getCode()) {
            case 3: // eyes not detected
                onEyesNotDetected();
                break;
            case 1: // success
                onFinished(wrapper.getScore(), wrapper.getSegmentImages());
                break;
            case 2: // no more segments
                onNoMoreSegments();
                break;
            case 4: // face tracking failed
                onFaceTrackingFailed();
                break;
        }
    }

    @Override
    public CameraConfiguration getCameraConfiguration() {
        return configuration.getCameraConfiguration();
    }

    @Override
    public ImageAnalysis.Analyzer getImageAnalyzer() {
        // Whichever of this or getImageAnalyzerExecutor is called first builds the analyzer.
        // Building it observes events with getViewLifecycleOwner, so this must happen after the
        // view exists.
        if (eyeGazeLivenessAnalyzer == null) {
            setupEyeGazeLivenessAnalyzer();
        }

        return eyeGazeLivenessAnalyzer;
    }

    @Override
    public Executor getImageAnalyzerExecutor() {
        if (eyeGazeLivenessAnalyzer == null) {
            setupEyeGazeLivenessAnalyzer();
        }

        return ((EyeGazeLivenessAnalyzer) eyeGazeLivenessAnalyzer).getExecutor();
    }

    private void setConfiguration() {
        if (getArguments() != null && getArguments().containsKey(CONFIGURATION)) {
            // Left null when the key is missing, which validateConfiguration then rejects.
            configuration = (EyeGazeLivenessConfiguration) getArguments().getSerializable(CONFIGURATION);
        }
    }

    private void setupEyeGazeLivenessAnalyzer() {
        // The face-size ratios go to the analyzer builder directly; the rest of the configuration
        // goes in through EyeGazeConfig.
        final EyeGazeConfig config = EyeGazeConfig.from(configuration);

        final EyeGazeLivenessAnalyzer analyzer = new EyeGazeLivenessAnalyzer.Builder()
                .minFaceSizeRatio(configuration.getMinFaceSizeRatio())
                .maxFaceSizeRatio(configuration.getMaxFaceSizeRatio())
                .configuration(config)
                .build();
        eyeGazeLivenessAnalyzer = analyzer;

        // Each code maps to one handler, and each handler casts the data to the type the listener
        // or analyzer posts with that code.
        analyzer.getEvents().observe(getViewLifecycleOwner(), event -> {
            switch (event.getCode()) {
                case DONE:
                    onFinished(event);
                    break;
                case STOPPED:
                    onStopped();
                    break;
                case CHANGE_STATE:
                    onStateChanged(event);
                    break;
                case START_TRANSITION:
                    startTransition(event);
                    break;
            }
        });
    }

    private void setupTransitionView() {
        boolean areAnimationsEnabled = true;

        // Animations count as disabled only on API 21 and up, when power save mode is on or the
        // animator duration scale is 0. In that case the InstructionOverlayView replaces the
        // animated overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);

            if
            (powerManager.isPowerSaveMode()) {
                areAnimationsEnabled = false;
            } else {
                float animationDurationScale = 1.0f;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    animationDurationScale = android.provider.Settings.Global.getFloat(getContext().getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    //noinspection deprecation
                    animationDurationScale = android.provider.Settings.System.getFloat(getContext().getContentResolver(), android.provider.Settings.System.ANIMATOR_DURATION_SCALE, 1);
                }

                if (animationDurationScale == 0) {
                    areAnimationsEnabled = false;
                }

            }
        }

        if (!areAnimationsEnabled) {
            transitionalView = new InstructionOverlayView(getContext());
        }

        // Still null here unless the animation check above already picked a view.
        if (transitionalView == null) {
            switch (configuration.getTransitionType()) {
                case MOVE:
                    transitionalView = new AnimatedTransitionView(getContext());
                    break;
                case FADE:
                    transitionalView = new FaceOverlayView(getContext());
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported transition type value: " + configuration.getTransitionType());
            }
        }

        // Only OverlayView2 views take the target drawable.
        if (transitionalView instanceof OverlayView2) {
            ((OverlayView2) transitionalView).setDrawableResource(R.drawable.eye_gaze_liveness_object);
        }

        ((Overlay) transitionalView).setListener(transitionViewListener);
        // Index 1 places the overlay after the container's first child, so it is drawn above that
        // child.
        fragmentContainer.addView(transitionalView, 1);
    }

    private void validateConfiguration() {
        if (configuration == null) {
            throw new IllegalArgumentException(
                    "'" + CONFIGURATION + "'" + " cannot be null. " +
                            "You need set fragment arguments with EyeGazeLivenessConfiguration instance under EyeGazeLivenessFragment.CONFIGURATION key.");
        }
    }

    private void validateDotFaceModules() {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.EYE_GAZE_LIVENESS);
    }

    /**
     * Called when state of face detection has been changed.
     *
     * @param wrapper wrapper
     */
    @UiThread
    private void onStateChanged(final EyeGazeLivenessEvent wrapper) {
        // Passes on the state posted with CHANGE_STATE; a null payload is ignored by
        // onStateChangedInternal.
        onStateChangedInternal((EyeGazeLivenessState) wrapper.getData());
    }

    /**
     * Called when the liveness check has finished.
     *
     * @param wrapper wrapper
     */
    @UiThread
    private void onFinished(final EyeGazeLivenessEvent wrapper) {
        onFinished((EyeGazeResult) wrapper.getData());
    }

    @UiThread
    private void startTransition(final EyeGazeLivenessEvent event) {
        startTransition((CaptureEvent) event.getData());
    }

    /**
     * Hands the CaptureEvent from START_TRANSITION to the overlay, which presents the next target.
     */
    private void startTransition(CaptureEvent captureEvent) {
        ((Overlay) transitionalView).update(captureEvent);
    }

    /**
     * Resets alpha to 1, since hideInstructionText and the start animation leave it at 0.
     */
    private void showInstructionText(final @StringRes int stringId) {
        instructionTextView.setText(stringId);
        instructionTextView.setAlpha(1.0f);
    }

    /**
     * Hides the text by alpha only, so it keeps its layout space.
     */
    private void hideInstructionText() {
        instructionTextView.setAlpha(0.0f);
    }

    private void startAnimation() {
        // The overlay is cleared alongside the instruction so no earlier target stays visible
        // while it shows.
        showInstructionText(R.string.dot_eye_gaze_liveness_instruction_watch_object);
        ((Overlay) transitionalView).clear();

        ObjectAnimator animator = ObjectAnimator.ofFloat(instructionTextView, "alpha", 1.0f, 0.0f);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                ((EyeGazeLivenessAnalyzer) eyeGazeLivenessAnalyzer).requestStart();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });

        // The instruction stays fully visible for 2000 ms before fading. requestStart is called
        // only from onAnimationEnd, so tracking is requested after the fade.
        animator.setStartDelay(2000);
        animator.start();
    }
}
