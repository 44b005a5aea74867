/*
 * Runs a smile liveness check on top of a camera preview and turns the analyzer's output into
 * overlay views and subclass callbacks. onCreate reads a serialized SmileLivenessConfiguration
 * from the fragment arguments and throws if it is absent. The analyzer is created lazily, the
 * first time the camera asks for the image analyzer or its executor, using the laid-out preview
 * size and the configuration. The fragment then observes three live data streams from the analyzer
 * on the view lifecycle: the visible rectangle, which adds the optional detection view; the
 * placeholder diameter ratio, which adds the placeholder and smile animation; and events, which
 * drive view refreshes and the abstract callbacks. Two flags tie this together: startRequested
 * holds a start() made before the analyzer reports READY, and eventHandlingEnabled gates the
 * processed, finished and face-lost callbacks between start() and restart().
 */
package com.bribetra.dot.face.liveness.smile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.camera.core.ImageAnalysis;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewFragment;
import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.autocapture.AnimationAdapterFactory;
import com.bribetra.dot.autocapture.AnimationController;
import com.bribetra.dot.autocapture.FaceQualityIssue;
import com.bribetra.dot.autocapture.FrameStatsCollector;
import com.bribetra.dot.autocapture.InstructionMessages;
import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.autocapture.PreviewAnalyzer;
import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.ui.DetectionView;
import com.bribetra.dot.face.commons.ui.PlaceholderView;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.ui.DefaultInstructionManager;
import com.bribetra.dot.ui.InstructionManager;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SmileLivenessFragment
 * <p>
 * Usage:
 * <p>
 * 1. Extend (subclass) and add to your layout:
 * <pre>
 *  {@code
 *      <com.bribetra.dot.face.liveness.smile.SmileLivenessFragment
 *          android:id="@+id/smile_liveness_fragment"
 *          tools:layout="@layout/fragment_smile_liveness"
 *          android:name="com.example.sdk.SmileLivenessFragmentSubclass"
 *          android:layout_width="match_parent"
 *          android:layout_height="match_parent" />
 *  }
 *  </pre>
 * <p>
 * 2. Use {@link SmileLivenessFragment#CONFIGURATION} fragment's key.
 * <p>
 * 3. Subclass must implement the following methods:
 * {@link #onFinished(SmileLivenessResult)}
 * {@link #onProcessed(FaceAutoCaptureDetection)}
 * {@link #onCriticalFacePresenceLost()}
 * {@link #onStopped()}
 * <p>
 * 4. Call {@link #start()} to start Smile Liveness
 * <p>
 * 5. Call {@link #restart()} to restart Smile Liveness if needed
 * <p>
 * 6. Call {@link #stopAsync()} to stop Smile Liveness if needed
 */
public abstract class SmileLivenessFragment extends CameraPreviewFragment {
    /**
     * @see SmileLivenessFragment#onCreate(Bundle)
     */
    public static final String CONFIGURATION = "configuration";

    /**
     * Delay in milliseconds between the end of the smile drawable's animation and the start of its
     * fade-out.
     */
    public static final long SMILE_ANIMATION_FADE_OUT_DELAY_MILLIS = 600L;
    /**
     * Decides whether a newly resolved instruction should replace the one on screen; every view
     * reset clears it, so the next instruction after a reset is shown again.
     */
    public final InstructionManager instructionManager = new DefaultInstructionManager();
    /**
     * Set only in onCreate, which throws if it is still null, so the methods below read it without
     * null checks.
     */
    public SmileLivenessConfiguration configuration;
    /**
     * Declared as PreviewAnalyzer but always created as SmileLivenessAnalyzer, and each use casts
     * it back. It stays null until getImageAnalyzer or getImageAnalyzerExecutor runs, so restart()
     * and stopAsync() need the camera to have asked for the analyzer first.
     */
    public PreviewAnalyzer smileLivenessAnalyzer;
    /**
     * Created only when the configuration enables the detection layer; refreshDetectionView
     * returns early while it is null.
     */
    @Nullable
    public DetectionView detectionView;
    /**
     * Wraps the current smile drawable; resetSmileAnimation replaces it with a fresh wrapper
     * around a newly loaded drawable.
     */
    @Nullable
    public AnimationController smileAnimation;
    @Nullable
    public PlaceholderView placeholderView;
    /**
     * Root container from the layout; the placeholder, smile animation and detection views are
     * inserted into it at indices taken from existing children, which fixes their drawing order.
     */
    @Nullable
    public ConstraintLayout contentView;
    @Nullable
    public TextView instructionTextView;
    @Nullable
    public ImageView smileAnimationView;
    /**
     * Part of the analyzed image that is visible in the preview, delivered by the analyzer; face
     * center and face width are rebased to it before the detection view is drawn.
     */
    @Nullable
    public RectangleDouble visibleInDetectionRectangle;
    /**
     * True while the analyzer is selecting a candidate frame; while set, processed events no
     * longer update the instruction text.
     */
    public boolean candidateSelection;
    /**
     * Off after restart() and until start() reaches startInternal; processed, finished and
     * critical face lost events are dropped while it is false.
     */
    public boolean eventHandlingEnabled;
    /**
     * Records a start() call made before the analyzer existed; the READY event consumes it.
     */
    public boolean startRequested;

    /**
     * Called when Smile Liveness is finished processing
     *
     * @param result {@link SmileLivenessResult}
     */
    public abstract void onFinished(@NonNull final SmileLivenessResult result);

    /**
     * Called when Smile Liveness is processing a frame
     *
     * @param detection {@link FaceAutoCaptureDetection}
     */
    public abstract void onProcessed(@NonNull final FaceAutoCaptureDetection detection);

    /**
     * Called when critical face presence is lost
     */
    public abstract void onCriticalFacePresenceLost();

    /**
     * Called when capture is stopped
     */
    public abstract void onStopped();

    /**
     * Creates the analyzer on first use, so whichever of this method or getImageAnalyzerExecutor
     * the camera calls first builds it and the other reuses the same instance.
     */
    @Override
    public ImageAnalysis.Analyzer getImageAnalyzer() {
        if (smileLivenessAnalyzer == null) {
            setupSmileLivenessAnalyzer();
        }
        return smileLivenessAnalyzer;
    }

    @Override
    public Executor getImageAnalyzerExecutor() {
        // The executor comes from the analyzer, so it is the single-thread executor created in
        // setupSmileLivenessAnalyzer.
        if (smileLivenessAnalyzer == null) {
            setupSmileLivenessAnalyzer();
        }
        return ((SmileLivenessAnalyzer) smileLivenessAnalyzer).getExecutor();
    }

    @NonNull
    @Override
    public CameraConfiguration getCameraConfiguration() {
        return configuration.getCameraConfiguration();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Configuration must be read and checked here, before any view or analyzer code reads it
        // without a null check.
        super.onCreate(savedInstanceState);
        setConfiguration();
        validateConfiguration();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The inflated layout must contain the content and instruction ids looked up in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_smile_liveness, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must be found before the placeholder live data fires, because the overlay
        // views are inserted relative to instructionTextView inside contentView.
        contentView = view.findViewById(R.id.content);
        instructionTextView = view.findViewById(R.id.instruction);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only cancels when an analyzer was built; a fragment destroyed before the camera asked
        // for it has nothing to cancel.
        if (smileLivenessAnalyzer != null) {
            ((SmileLivenessAnalyzer) smileLivenessAnalyzer).cancelCaptureAsync();
        }
    }

    /**
     * Restarts capture
     */
    public void restart() {
        // Flags are cleared before the views and the analyzer are reset, so events that arrive
        // before the next start() are ignored instead of redrawing the cleared views. Handling
        // comes back on when start() runs again, which the RESET_DONE event case does.
        candidateSelection = false;
        eventHandlingEnabled = false;

        // Unlike the reset after a finished result, this path makes the placeholder visible again.
        resetViews();

        ((SmileLivenessAnalyzer) smileLivenessAnalyzer).resetDetectionAsync();
    }

    private void setConfiguration() {
        // A missing key or missing arguments leave configuration null, which validateConfiguration
        // then rejects.
        if (getArguments() != null && getArguments().containsKey(CONFIGURATION)) {
            configuration = (SmileLivenessConfiguration) getArguments().getSerializable(CONFIGURATION);
        }
    }

    private void validateConfiguration() {
        if (configuration == null) {
            throw new IllegalArgumentException(
                    "'configuration' cannot be null. " +
                            "You need set fragment arguments with SmileLivenessConfiguration instance under SmileLivenessFragment.CONFIGURATION key."
            );
        }
    }

    /**
     * Starts capture
     */
    public void start() {
        // The expression module check runs on every call, including the one triggered by the
        // RESET_DONE event.
        validateDotFaceModules();
        // Starts at once when the analyzer exists; otherwise the request is kept and replayed when
        // the analyzer reports READY.
        if (smileLivenessAnalyzer != null) {
            startInternal();
        } else {
            startRequested = true;
        }
    }

    private void validateDotFaceModules() {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.EXPRESSION_NEUTRAL);
    }

    private void startInternal() {
        // Handling is enabled before the reset request so events that follow the reset reach the
        // subclass.
        eventHandlingEnabled = true;
        ((SmileLivenessAnalyzer) smileLivenessAnalyzer).requestReset();
    }

    /**
     * Asynchronously stops capture
     */
    public void stopAsync() {
        ((SmileLivenessAnalyzer) smileLivenessAnalyzer).stopCapture();
    }

    private void handleFinishedEventIfEnabled(final SmileLivenessEvent event) {
        if (eventHandlingEnabled) {
            handleFinishedEvent(event);
        }
    }

    private void handleFinishedEvent(final SmileLivenessEvent event) {
        // The FINISHED event carries a SmileLivenessResult as its data; this overload casts it and
        // delegates to the one that resets views.
        handleFinishedEvent((SmileLivenessResult) event.getData());
    }

    private void handleCandidateSelectionStartedEvent() {
        // Besides setting the flag, hides the instruction text, which stays hidden because
        // processed events no longer refresh it.
        candidateSelection = true;
        refreshViewsOnCandidateSelectionStartedEvent();
    }

    private void handleNeutralPhaseFinishedEvent() {
        // Clearing the flag lets processed events update the instruction text again between the
        // neutral and smile phases.
        candidateSelection = false;
    }

    private void handleNeutralPhaseCandidateSelectionStartedEvent() {
        handleCandidateSelectionStartedEvent();
        // The neutral phase candidate selection both hides the instruction and shows the smile
        // animation; the smile phase candidate selection only hides the instruction.
        playSmileAnimation();
    }

    private void handleProcessedEventIfEnabled(final SmileLivenessEvent event) {
        if (eventHandlingEnabled) {
            handleProcessedEvent(event);
        }
    }

    private void handleProcessedEvent(final SmileLivenessEvent event) {
        // The PROCESSED event carries a FaceAutoCaptureDetection as its data.
        final FaceAutoCaptureDetection detection = (FaceAutoCaptureDetection) event.getData();
        refreshViewsOnProcessedEvent(detection);
    }

    private void handleCriticalFacePresenceLostEventIfEnabled() {
        if (eventHandlingEnabled) {
            onCriticalFacePresenceLost();
        }
    }

    /**
     * Observes with the view lifecycle owner, so the view must already exist when the analyzer is
     * set up, and the observers stop when the view is destroyed.
     */
    private void observeSmileLivenessAnalyzerLiveData() {
        ((SmileLivenessAnalyzer) smileLivenessAnalyzer).getVisibleRectangle().observe(
                getViewLifecycleOwner(), this::setVisibleInDetectionRectangleAndAddDetectionView
        );

        ((SmileLivenessAnalyzer) smileLivenessAnalyzer).getPlaceholderDiameterRatio().observe(
                getViewLifecycleOwner(), this::addViewsToCameraFrameLayout
        );

        ((SmileLivenessAnalyzer) smileLivenessAnalyzer).getEvents().observe(getViewLifecycleOwner(), event -> {
            // The event code is cast to SmileEventType; codes without a case fall to the default
            // and are ignored.
            switch ((SmileLivenessEvent.SmileEventType) event.getCode()) {
                case READY:
                    // READY replays a start() that was called before the analyzer was ready.
                    startIfAlreadyRequested();
                    break;
                case PROCESSED:
                    handleProcessedEventIfEnabled(event);
                    break;
                case FINISHED:
                    handleFinishedEventIfEnabled(event);
                    break;
                case STOPPED:
                    // STOPPED, candidate selection and phase events are not gated by
                    // eventHandlingEnabled; only processed, finished and face lost events are.
                    onStopped();
                    break;
                case SMILE_PHASE_CANDIDATE_SELECTION_STARTED:
                    handleCandidateSelectionStartedEvent();
                    break;
                case CRITICAL_FACE_PRESENCE_LOST:
                    handleCriticalFacePresenceLostEventIfEnabled();
                    break;
                case RESET_DONE:
                    // RESET_DONE calls start(), which checks the module again and, with the
                    // analyzer present, enables event handling and requests a reset.
                    start();
                    break;
                case NEUTRAL_PHASE_CANDIDATE_SELECTION_STARTED:
                    handleNeutralPhaseCandidateSelectionStartedEvent();
                    break;
                case NEUTRAL_PHASE_FINISHED:
                    handleNeutralPhaseFinishedEvent();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The request is cleared after replay so a later READY does not start again.
     */
    private void startIfAlreadyRequested() {
        if (startRequested) {
            startInternal();
            startRequested = false;
        }
    }

    private void setVisibleInDetectionRectangleAndAddDetectionView(
            @NonNull final RectangleDouble visibleInDetectionRectangle) {
        this.visibleInDetectionRectangle = visibleInDetectionRectangle;
        addDetectionViewIfNeeded();
    }

    private void addViewsToCameraFrameLayout(double placeholderDiameterRatio) {
        // Order matters: the smile animation view is inserted at the placeholder's index, so the
        // placeholder must already be in contentView.
        addPlaceholderViewToCameraFrameLayout(placeholderDiameterRatio);
        addSmileAnimationViewToCameraFrameLayout(placeholderDiameterRatio);
    }

    private void addSmileAnimationViewToCameraFrameLayout(double placeholderDiameterRatio) {
        smileAnimationView = createSmileAnimationView(placeholderDiameterRatio);
        // The drawable and its callback are set before the view is added, so the view has content
        // once it becomes visible.
        setupSmileAnimation();
        // add right after the placeholder view
        int previewViewIndex = contentView.indexOfChild(placeholderView);
        contentView.addView(smileAnimationView, previewViewIndex + 1);
        applyConstraintsToSmileAnimationView();
    }

    private void setupSmileAnimation() {
        final Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.animation_smile);
        smileAnimationView.setImageDrawable(drawable);
        smileAnimation = AnimationAdapterFactory.wrap(drawable, createSmileAnimationListener());
    }

    private ImageView createSmileAnimationView(double placeholderDiameterRatio) {
        // Side length is the ratio times the content width, rounded; for example a ratio of 0.6 on
        // a 1080 px wide content view gives a 648 px square.
        final int size = (int) Math.round(placeholderDiameterRatio * contentView.getWidth());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size, size);

        final ImageView animationView = new ImageView(requireContext());
        animationView.setId(View.generateViewId());
        animationView.setLayoutParams(layoutParams);
        // Stays hidden until playSmileAnimation shows it.
        animationView.setVisibility(View.GONE);
        return animationView;
    }

    private void applyConstraintsToSmileAnimationView() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentView);
        // Constraining all four sides to the parent with zero margins centers the fixed-size view
        // in contentView.
        constraintSet.connect(smileAnimationView.getId(), ConstraintSet.LEFT,
                contentView.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(smileAnimationView.getId(), ConstraintSet.TOP,
                contentView.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(smileAnimationView.getId(), ConstraintSet.RIGHT,
                contentView.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.connect(smileAnimationView.getId(), ConstraintSet.BOTTOM,
                contentView.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(contentView);
    }

    private void addPlaceholderViewToCameraFrameLayout(double placeholderDiameterRatio) {
        this.placeholderView = new PlaceholderView(requireContext(), placeholderDiameterRatio);
        placeholderView.setId(View.generateViewId());
        // add before the instruction text view
        int previewViewIndex = contentView.indexOfChild(instructionTextView);
        contentView.addView(placeholderView, previewViewIndex);
    }

    private void handleFinishedEvent(final SmileLivenessResult result) {
        // Views are reset before the callback, so the subclass sees a cleared overlay with the
        // placeholder hidden.
        resetViewsAfterFinished();
        onFinished(result);
    }

    private void refreshViewsOnCandidateSelectionStartedEvent() {
        instructionTextView.setVisibility(View.GONE);
    }

    private void refreshViewsOnProcessedEvent(final FaceAutoCaptureDetection detection) {
        // The detection view is updated on every processed frame; the instruction only outside
        // candidate selection; the subclass is told last.
        refreshDetectionView(detection);
        if (!candidateSelection) {
            refreshInstructionTextView(detection);
        }
        onProcessed(detection);
    }

    private void playSmileAnimation() {
        smileAnimationView.setVisibility(View.VISIBLE);
        // Alpha is set back to 1 because a previous fade-out leaves the view fully transparent.
        smileAnimationView.setAlpha(1);
        smileAnimation.start();
    }

    private Animatable2Compat.AnimationCallback createSmileAnimationListener() {

        return new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(final Drawable drawable) {
                // Fade-out is chained from the drawable's end callback, so it starts only after
                // the animation has played through.
                fadeOutSmileAnimationViewDelayed();
            }
        };
    }

    private void fadeOutSmileAnimationViewDelayed() {
        // Posted on the view, so the fade runs on the UI thread after the 600 ms delay.
        smileAnimationView.postDelayed(this::fadeOutSmileAnimationView, SMILE_ANIMATION_FADE_OUT_DELAY_MILLIS);
    }

    private void fadeOutSmileAnimationView() {
        smileAnimationView.animate().alpha(0).start();
    }

    private void addDetectionViewIfNeeded() {
        if (configuration.isDetectionLayerVisible()) {
            addDetectionView();
        }
    }

    private void addDetectionView() {
        detectionView = new DetectionView(requireContext());
        detectionView.setId(View.generateViewId());
        // Inserted right above the preview, so the detection view draws over the camera image but
        // below the later overlays.
        int previewViewIndex = contentView.indexOfChild(previewView);
        contentView.addView(detectionView, previewViewIndex + 1);
    }

    private void refreshInstructionTextView(final FaceAutoCaptureDetection detection) {
        // The resolved instruction may be null; shouldChange must return false for null, otherwise
        // requireNonNull throws.
        final Integer instruction = InstructionMessages.resolveInstruction(detection.getValidatorIdentifiers());

        if (instructionManager.shouldChange(instruction)) {
            refreshInstructionTextView(Objects.requireNonNull(instruction).intValue());
        }
    }

    private void refreshInstructionTextView(@StringRes final int instruction) {
        instructionTextView.setText(instruction);
        instructionTextView.setVisibility(View.VISIBLE);
    }

    private void refreshDetectionView(final FaceAutoCaptureDetection detection) {
        if (detectionView == null) {
            return;
        }

        // A frame without a face hides the detection view rather than drawing it at a stale
        // position.
        if (detection.getValidatorIdentifiers().contains(FaceQualityIssue.FACE_NOT_DETECTED.name())) {
            detectionView.setVisibility(View.GONE);
        } else {
            PointDouble facePosition = detection.getPosition().getCenter();
            // The center is mirrored for the front camera before rebasing, so the marker follows
            // the mirrored preview.
            facePosition = applyFlipIfFrontCameraFacing(facePosition);
            facePosition = facePosition.rebaseTo(visibleInDetectionRectangle);
            ImageSize imageSize = detection.getBgrRawImage().getSize();
            // The face size is converted from a ratio of the image's shorter side to a ratio of
            // the image width, then divided by the visible rectangle's width. For example, if the
            // conversion gives 0.3 of the image width and the visible rectangle is 0.75 wide, the
            // detection view receives 0.4.
            double faceSize = detection.getPosition().getSizeToImageShorterSideRatio();
            faceSize = imageSize.convertRatioToShorterSideToWidth(faceSize);
            faceSize = faceSize / visibleInDetectionRectangle.calculateWidth();
            detectionView.refresh(facePosition, faceSize);
            detectionView.setVisibility(View.VISIBLE);
        }
    }

    private PointDouble applyFlipIfFrontCameraFacing(final PointDouble pointDouble) {
        CameraFacing cameraFacing = configuration.getCameraConfiguration().getFacing();
        // Only the front camera flips; any other facing returns the point unchanged.
        return cameraFacing == CameraFacing.FRONT ? pointDouble.flipHorizontally() : pointDouble;
    }

    private void resetViews() {
        // Used by restart(): the placeholder comes back, while the animation, detection view and
        // instruction are hidden.
        resetPlaceholder();
        resetSmileAnimation();
        resetDetection();
        resetInstruction();
    }

    /**
     * After a finished result the placeholder is hidden instead of shown, which is the only
     * difference from resetViews.
     */
    private void resetViewsAfterFinished() {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
        resetSmileAnimation();
        resetDetection();
        resetInstruction();
    }

    private void resetPlaceholder() {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    private void resetSmileAnimation() {
        // Each step needs a view that exists; before the placeholder live data fires there is
        // nothing to reset.
        if (smileAnimationView != null) {
            smileAnimationView.setVisibility(View.GONE);
            // Callbacks are cleared and the animation stopped before rebuilding, so the old
            // drawable cannot trigger a fade-out after the reset.
            smileAnimation.clearAnimationCallbacks();
            smileAnimation.stop();
            setupSmileAnimation();
        }
    }

    private void resetDetection() {
        if (detectionView != null) {
            detectionView.setVisibility(View.GONE);
        }
    }

    private void resetInstruction() {
        // The instruction manager is reset even when the text view is not yet bound, so the first
        // instruction after a reset is always shown.
        instructionManager.reset();
        if (instructionTextView != null) {
            instructionTextView.setVisibility(View.GONE);
        }
    }

    private void setupSmileLivenessAnalyzer() {
        // The preview must already be laid out, because its width and height become the analyzer's
        // image size.
        validatePreviewViewLayout();

        final ImageSize imageSize = ImageSize.of(previewView.getWidth(), previewView.getHeight());

        // Every face-size and tolerance value comes from the configuration; the builder only packs
        // them for the analyzer constructor.
        final SmileLivenessParameters params =
                new SmileLivenessParameters.Builder()
                        .setImageSize(imageSize)
                        .setScaleType(configuration.getCameraConfiguration().getPreviewScaleType().getCameraXScaleType())
                        .setMinFaceSizeRatio(configuration.getMinFaceSizeRatio())
                        .setMaxFaceSizeRatio(configuration.getMaxFaceSizeRatio())
                        .setNeutralTolerance(configuration.getQualityAttributeThresholds().getSmileThreshold().getValue())
                        .setSmileTolerance(configuration.getQualityAttributeThresholds().getNeutralThreshold().getValue())
                        .build();

        // A single-thread executor analyzes frames one at a time in arrival order; it is the
        // executor returned by getImageAnalyzerExecutor.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final FrameStatsCollector frameStatsCollector = new FrameStatsCollector();

        smileLivenessAnalyzer = new SmileLivenessAnalyzer(
                params.getImageSize(),
                params.getScaleType(),
                params.getMinFaceSizeRatio(),
                params.getMaxFaceSizeRatio(),
                params.getNeutralTolerance(),
                params.getSmileTolerance(),
                executorService,
                frameStatsCollector
        );

        // Observers are attached only after the field is assigned, since each observer call reads
        // smileLivenessAnalyzer.
        observeSmileLivenessAnalyzerLiveData();
    }
}
