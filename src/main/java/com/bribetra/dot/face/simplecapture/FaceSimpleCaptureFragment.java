/*
 * Camera preview fragment that subclasses extend to run simple face capture. onCreate reads a
 * FaceSimpleCaptureConfiguration from the arguments and fails if there is none. The analyzer is
 * created lazily, the first time the camera asks for the analyzer or its executor, and its capture
 * and face events are observed on the view lifecycle. start and requestCapture calls made before
 * the analyzer exists are stored as flags and replayed when the analyzer posts READY on its first
 * frame. Captured faces and stops are handed to the abstract onCaptured and onStopped.
 */
package com.bribetra.dot.face.simplecapture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;

import com.bribetra.dot.autocapture.CaptureSettings;
import com.bribetra.dot.autocapture.CapturedFrame;
import com.bribetra.dot.autocapture.DetectionResult;
import com.bribetra.dot.autocapture.FrameAnalyzer2;
import com.bribetra.dot.autocapture.ImageScaleMode;
import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.camera.CameraConfiguration;
import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewFragment;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.face.R;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.view.FacesOverlayView;
import com.bribetra.dot.image.ImageSize;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class FaceSimpleCaptureFragment extends CameraPreviewFragment
{
    /**
     * Argument key under which callers must put the configuration.
     */
    public static final String CONFIGURATION = "configuration";

    /**
     * Set in onViewCreated; handleDetectedFaces draws on it.
     */
    @Nullable public FacesOverlayView previewOverlayView;

    @Nullable public FaceSimpleCaptureConfiguration configuration;

    /**
     * Requests made before the analyzer exists, cleared once they are replayed on READY.
     */
    public boolean startRequested;
    public boolean captureRequested;
    /**
     * Created by setupAnalyzer and always a FaceSimpleCaptureAnalyzer, which the casts below rely
     * on.
     */
    @Nullable public FrameAnalyzer2 faceSimpleCaptureAnalyzer;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //read arguments
        setConfiguration();

        //validate: configuration must be present on create and on re-create
        validateConfiguration();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The layout must contain the view with id preview_overlay that onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_face_simple_capture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // load view
        previewOverlayView = view.findViewById(R.id.preview_overlay);
    }

    @NonNull
    @Override
    public CameraConfiguration getCameraConfiguration() {
        // Non-null here because onCreate throws when no configuration is supplied.
        return configuration.getCameraConfiguration();
    }

    @NonNull
    @Override
    public ImageAnalysis.Analyzer getImageAnalyzer()
    {
        // Either this method or getImageAnalyzerExecutor may run first; both create the analyzer
        // on demand, so one analyzer serves both.
        if (faceSimpleCaptureAnalyzer == null) {
            setupAnalyzer();
        }

        return faceSimpleCaptureAnalyzer;
    }

    @NonNull
    @Override
    public Executor getImageAnalyzerExecutor()
    {
        if (faceSimpleCaptureAnalyzer == null) {
            setupAnalyzer();
        }

        // The builder gave the analyzer its own single-thread executor, so frames are analyzed one
        // at a time.
        return ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer).getExecutor();
    }

    /**
     * Override to receive captured face.
     */
    public abstract void onCaptured(@NonNull final DetectedFace capturedFace);

    /**
     * Override to observe capture engine stop event.
     */
    public abstract void onStopped();

    /**
     * Start the capturing engine.
     */
    public void start()
    {
        //sanity check
        validateDotFaceModules();

        //start now or delay start
        if (faceSimpleCaptureAnalyzer != null) {
            // The analyzer exists but may not have seen a frame yet; running is still set and
            // takes effect once analyze has set up its pipeline.
            startInternal();
        }
        else {
            // Replayed by startIfAlreadyRequested when READY arrives.
            startRequested = true;
        }
    }

    /**
     * Stop the capturing engine.
     */
    public void stopAsync()
    {
        ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer).stop();
    }

    /**
     * Request capture of a face during analysis.
     */
    public void requestCapture()
    {
        //capture now or delay capture
        if (faceSimpleCaptureAnalyzer != null) {
            ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer).requestCapture();
        }
        else {
            // Same deferral as start, replayed by captureIfAlreadyRequested.
            captureRequested = true;
        }
    }

    private void setConfiguration()
    {
        //configuration is read from fragment arguments, which are kept when the fragment is re-created
        if (getArguments() != null && getArguments().containsKey(CONFIGURATION)) {
            // Cast back from Serializable; an argument of another type under this key throws
            // ClassCastException.
            this.configuration = (FaceSimpleCaptureConfiguration) getArguments().getSerializable(CONFIGURATION);
        }
    }

    private void validateConfiguration()
    {
        if (configuration == null) {
            // Thrown on every create, including re-creation, when the argument is missing.
            throw new IllegalArgumentException("'configuration' cannot be null. You need set fragment arguments with FaceSimpleCaptureConfiguration instance under FaceSimpleCaptureFragment" + ".CONFIGURATION key.");
        }
    }

    private void validateDotFaceModules() {
        // Checked on every start call, before anything is started or queued.
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.DETECTION);
    }

    private void setupAnalyzer()
    {
        // Only FILL maps to CENTER_CROP; FIT and any other type map to CENTER_INSIDE.
        final ImageScaleMode previewScaleType = (configuration.getCameraConfiguration().getPreviewScaleType() == CameraPreviewScaleType.FILL) ? ImageScaleMode.CENTER_CROP : ImageScaleMode.CENTER_INSIDE;

        // Needs the fragment's view: it becomes the analyzer's root view, and the view's lifecycle
        // owner scopes the observers below, which are removed when the view is destroyed.
        faceSimpleCaptureAnalyzer = new FaceSimpleCaptureAnalyzer.AnalyzerBuilder()
                .minFaceSizeRatio(configuration.getMinFaceSizeRatio())
                .maxFaceSizeRatio(configuration.getMaxFaceSizeRatio())
                .previewScaleType(previewScaleType)
                .rootView(getRootViewGroup())
                .build();

        ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer)
                .getCaptureEvent()
                .observe(getViewLifecycleOwner(), this::onFaceSimpleCaptureEvent);

        ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer)
                .getFacesEvent()
                .observe(getViewLifecycleOwner(), this::handleDetectedFaces);
    }

    @NonNull
    private ViewGroup getRootViewGroup() {
        // Null before the view is created.
        return (ViewGroup) this.getView();
    }

    private void onFaceSimpleCaptureEvent(final FaceSimpleCaptureEvent event)
    {
        switch (event.getCode()) {
            case CAPTURE:
                onCaptured(event);
                break;

            case READY:
                // Start is replayed before capture, so a queued capture reaches an analyzer that
                // is already running.
                startIfAlreadyRequested();
                captureIfAlreadyRequested();
                break;

            case STOPPED:
                onStopped();
                break;
        }
    }

    private void startInternal() {
        ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer).start();
    }

    private void startIfAlreadyRequested()
    {
        if (startRequested) {
            startInternal();
            // Cleared so that another READY does not start again.
            startRequested = false;
        }
    }

    private void captureIfAlreadyRequested()
    {
        if (captureRequested) {
            ((FaceSimpleCaptureAnalyzer) faceSimpleCaptureAnalyzer).requestCapture();
            captureRequested = false;
        }
    }

    private void onCaptured(final FaceSimpleCaptureEvent event) {
        // The event data is cast to DetectedFace for the subclass callback.
        onCaptured((DetectedFace) event.getData());
    }

    private void handleDetectedFaces(@Nullable final List<DetectionResult> faces)
    {
        // A null list means no faces and hides the overlay.
        if (faces != null) {
            // The layout is taken from the first result's frame, and all results in one list are
            // drawn with it.
            final CaptureSettings settings = transformPreviewConfig(faces.get(0).getFrame());
            previewOverlayView.setLayout(settings);

            // Tells the overlay whether the front camera is in use.
            final boolean isFrontFacingCamera = configuration.getCameraConfiguration().getFacing() == CameraFacing.FRONT;
            previewOverlayView.showFaces(faces, isFrontFacingCamera);
        }
        else {
            previewOverlayView.hideFaces();
        }
    }

    private CaptureSettings transformPreviewConfig(final CapturedFrame capturedFrame)
    {
        final CaptureSettings srcConfig = capturedFrame.getMetadata();
        final ImageSize imageSize = capturedFrame.getImageSize();

        // Keeps the frame's rotation, scale mode, display rectangle and scale, but takes the size
        // from the analyzed frame itself.
        return new CaptureSettings(imageSize, srcConfig.rotation, srcConfig.scaleMode, srcConfig.displayRect, srcConfig.scale);
    }
}
