/*
 * An abstract camera fragment that feeds preview frames to a document analyzer and turns its
 * results into overlay views and subclass callbacks. onCreate reads the required configuration
 * from the fragment arguments, and the analyzer is built on the first read of imageAnalyzer or
 * imageAnalyzerExecutor. The analyzer's LiveData streams add the corner and placeholder overlays
 * and set the auto-exposure area. Its frame events reach the abstract callbacks only while
 * eventHandlingEnabled is true. start sets that flag, or defers itself until the analyzer exists,
 * and restart clears it and resets every overlay.
 */
package com.bribetra.dot.document.autocapture

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bribetra.dot.camera.CameraConfiguration
import com.bribetra.dot.camera.CameraPreviewFragment
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.document.R
import com.bribetra.dot.documentcapture.AnalyzerConfiguration
import com.bribetra.dot.documentcapture.AnalyzerEvent
import com.bribetra.dot.documentcapture.AutoCaptureMessages
import com.bribetra.dot.documentcapture.CornerOverlayView
import com.bribetra.dot.documentcapture.DocumentCaptureViewModel
import com.bribetra.dot.documentcapture.PlaceholderOverlayView
import com.bribetra.dot.documentcapture.PreviewAnalyzer
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.ui.DefaultInstructionManager
import com.bribetra.dot.ui.InstructionManager

import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Fragment for document auto capture.
 * It performs document detection and validation and captures the document when the validation passes.
 * Optionally reads the MRZ.
 */
abstract class DocumentAutoCaptureFragment : CameraPreviewFragment() {

    private lateinit var instructionTextView: TextView
    private lateinit var contentView: ConstraintLayout
    /**
     * Stays null unless the configuration asks for the detection layer, so every use checks it
     * first.
     */
    private var detectionView: CornerOverlayView? = null
    /**
     * Null until the analyzer emits a placeholder rectangle; candidate-selection and capture
     * styling are skipped while it is null.
     */
    private var placeholderView: PlaceholderOverlayView? = null
    /**
     * Set in onCreate and rejected if null, so the later !! uses depend on onCreate having run.
     */
    private var configuration: DocumentAutoCaptureConfiguration? = null
    /**
     * Created lazily by setupAnalyzer; null means start must be deferred.
     */
    private var analyzer: PreviewAnalyzer? = null
    /**
     * Decides whether a newly computed instruction resource should replace the current text.
     */
    private val instructionManager: InstructionManager = DefaultInstructionManager()
    /**
     * Once true, processed detections stop refreshing the overlays; only restart sets it back to
     * false.
     */
    private var candidateSelection = false
    /**
     * Gates processed, candidate-selection and captured events; the other event types ignore it.
     */
    private var eventHandlingEnabled = false
    /**
     * Records a start call made before the analyzer existed.
     */
    private var startRequested = false

    /**
     * Reading and validating here means a missing or wrong-typed argument fails with
     * IllegalArgumentException before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfiguration()
        validateConfiguration()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_document_auto_capture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without these ids fail at once with NullPointerException.
        contentView = view.findViewById<ConstraintLayout>(R.id.content)!!
        instructionTextView = view.findViewById<TextView>(R.id.instruction)!!
    }

    override val cameraConfiguration: CameraConfiguration
        get() = configuration!!.cameraConfiguration

    /**
     * Whichever of the two getters the base class reads first builds the analyzer, and the other
     * returns that same instance, so the analyzer and its executor stay paired.
     */
    override val imageAnalyzer: ImageAnalysis.Analyzer
        get() {
        if (analyzer == null) {
            setupAnalyzer()
        }

        return analyzer!!
    }

    override val imageAnalyzerExecutor: Executor
        get() {
        if (analyzer == null) {
            setupAnalyzer()
        }

        return analyzer!!.executor
    }

    /**
     * On API 33 and above the typed lookup is used; below it the as? cast turns a value of another
     * type into null. A missing key also leaves null, and validateConfiguration then rejects both
     * cases.
     */
    private fun setConfiguration() {
        if (arguments?.containsKey(CONFIGURATION) == true) {
            val bundle = requireArguments()
            configuration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(CONFIGURATION, DocumentAutoCaptureConfiguration::class.java)
            } else {
                bundle.getSerializable(CONFIGURATION) as? DocumentAutoCaptureConfiguration
            }
        }
    }

    private fun validateConfiguration() {
        requireNotNull(configuration) { "'$CONFIGURATION' cannot be null. You need set fragment arguments with DocumentAutoCaptureConfiguration instance under DocumentAutoCaptureFragment.CONFIGURATION key." }
    }

    /**
     * previewSize is taken from previewView's current width and height once, so the analyzer never
     * sees later size changes.
     */
    private fun setupAnalyzer() {
        validatePreviewViewLayout()

        val imageSize = ImageSize.of(previewView.width, previewView.height)

        val analyzerConfiguration = AnalyzerConfiguration(
            context = requireContext(),
            previewSize = imageSize,
            scaleType = configuration!!.cameraConfiguration.previewScaleType.cameraXScaleType,
            validationMode = configuration!!.validationMode,
            qualityAttributeThresholds = configuration!!.qualityAttributeThresholds,
            isMrzReadingEnabled = configuration!!.isMrzReadingEnabled)

        with(analyzerConfiguration) {
            // A single-thread executor runs the analysis of frames one at a time and in the order
            // they are submitted.
            val executor = Executors.newSingleThreadExecutor()
            analyzer = DocumentCaptureViewModel(context, previewSize, scaleType, validationMode, qualityAttributeThresholds, isMrzReadingEnabled, executor)
        }

        // The observers use viewLifecycleOwner, so this must run while the fragment's view exists;
        // otherwise Android throws IllegalStateException.
        observeAnalyzerLiveData()
    }

    private fun observeAnalyzerLiveData() {
        analyzer!!.run {

            getSurfaceProvider().observe(viewLifecycleOwner) {
                addDetectionViewIfNeeded(it)
            }

            getOutputSurface().observe(viewLifecycleOwner) {
                handlePlaceholderNormalizedRectangleCalculated(it)
            }

            getSurfaceRequest().observe(viewLifecycleOwner) {
                addCardPlaceholderViewToCameraFrameLayout(it)
            }

            getFrameEvent().observe(
                viewLifecycleOwner
            ) { event: AnalyzerEvent ->
                when (event.type) {
                    AnalyzerEvent.EventType.CANDIDATE_SELECTION_STARTED -> handleCandidateSelectionStartedEventIfEnabled()
                    AnalyzerEvent.EventType.CAPTURED -> handleCapturedEventIfEnabled(event)
                    AnalyzerEvent.EventType.PROCESSED -> handleProcessedEventIfEnabled(event)
                    AnalyzerEvent.EventType.RESUMED -> startIfAlreadyRequested()
                    AnalyzerEvent.EventType.PAUSED -> start()
                    AnalyzerEvent.EventType.RELEASED -> onStopped()
                }
            }
        }
    }

    private fun handleProcessedEventIfEnabled(event: AnalyzerEvent) {
        if (eventHandlingEnabled) {
            handleProcessedEvent(event)
        }
    }

    private fun handleProcessedEvent(event: AnalyzerEvent) {
        // The cast assumes a PROCESSED payload is a detection; any other payload type throws
        // ClassCastException.
        val detection = event.payload as DocumentAutoCaptureDetection
        handleProcessedEvent(detection)
    }

    /**
     * During candidate selection the overlays keep their candidate-selection look, but the
     * subclass still receives every processed detection.
     */
    private fun handleProcessedEvent(detection: DocumentAutoCaptureDetection) {
        if (!candidateSelection) {
            refreshViewsOnProcessedEvent(detection)
        }

        onProcessed(detection)
    }

    private fun handleCandidateSelectionStartedEventIfEnabled() {
        if (eventHandlingEnabled) {
            handleCandidateSelectionStartedEvent()
        }
    }

    private fun handleCandidateSelectionStartedEvent() {
        candidateSelection = true

        refreshViewsOnCandidateSelectionStartedEvent()

        onCandidateSelectionStarted()
    }

    private fun handleCapturedEventIfEnabled(event: AnalyzerEvent) {
        if (eventHandlingEnabled) {
            handleCapturedEvent(event)
        }
    }

    private fun handleCapturedEvent(event: AnalyzerEvent) {
        // Assumes CAPTURED events always carry a DocumentAutoCaptureResult.
        val result = event.payload as DocumentAutoCaptureResult
        handleCapturedEvent(result)
    }

    /**
     * The views are reset before the subclass sees the result, so onCaptured starts from a hidden
     * placeholder and instruction.
     */
    private fun handleCapturedEvent(result: DocumentAutoCaptureResult) {
        refreshViewsOnCapturedEvent()

        onCaptured(result)
    }

    private fun refreshViewsOnProcessedEvent(detection: DocumentAutoCaptureDetection) {
        refreshDetectionView(detection)
        refreshInstructionTextView(detection)
    }

    private fun resetDetection() {
        if (detectionView != null) {
            detectionView!!.visibility = View.GONE
        }
    }

    private fun refreshDetectionView(detection: DocumentAutoCaptureDetection) {
        if (detectionView == null) {
            return
        }

        // A detection flagged DOCUMENT_NOT_DETECTED hides the corners; any other detection shows
        // the detector's corners.
        if (detection.validatorIdentifiers.contains("DOCUMENT_NOT_DETECTED")) {
            detectionView!!.visibility = View.GONE
        } else {
            detectionView!!.visibility = View.VISIBLE
            detectionView!!.setCorners(detection.documentDetectorResult.corners)
        }
    }

    private fun refreshInstructionTextView(detection: DocumentAutoCaptureDetection) {
        // The resource id comes from the validator identifiers. Objects.requireNonNull throws if
        // the manager approves a null id.
        val id = AutoCaptureMessages.findInstructionResId(detection.validatorIdentifiers)

        if (instructionManager.shouldChange(id)) {
            refreshInstructionTextView(Objects.requireNonNull(id))
        }
    }

    private fun refreshInstructionTextView(id: Int) {
        instructionTextView.setText(id)
        instructionTextView.visibility = View.VISIBLE
    }

    private fun refreshViewsOnCandidateSelectionStartedEvent() {
        // The candidate-selection text, colour and style apply only once a placeholder exists. The
        // detection corners are hidden either way.
        if (placeholderView != null) {
            refreshInstructionTextView(R.string.dot_document_auto_capture_instruction_candidate_selection)
            setInstructionBackgroundColor(com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_background)

            placeholderView!!.applyCandidateSelectionStyle()
        }

        resetDetection()
    }

    private fun refreshViewsOnCapturedEvent() {
        // The placeholder goes back to its normal style but stays hidden; resetPlaceholder makes
        // it visible again on restart.
        if (placeholderView != null) {
            placeholderView!!.applyPlaceholderStyle()
            placeholderView!!.visibility = View.GONE
        }

        resetInstruction()
    }

    private fun addCardPlaceholderViewToCameraFrameLayout(placeholderInVisibleRectangle: RectangleDouble) {
        placeholderView = PlaceholderOverlayView(requireContext(), placeholderInVisibleRectangle)
        placeholderView!!.id = View.generateViewId()

        placeholderView?.let {
            // Inserting at the instruction's index pushes the instruction one slot later, so the
            // placeholder is drawn beneath it.
            val index = contentView.indexOfChild(instructionTextView)
            contentView.addView(it, index)
        }
    }

    private fun handlePlaceholderNormalizedRectangleCalculated(placeholderNormalizedRectangle: RectangleDouble) {
        // The auto-exposure area is applied each time the preview stream reaches STREAMING, not
        // just the first time.
        previewView.getPreviewStreamState().observe(viewLifecycleOwner) { state ->
            if (state == PreviewView.StreamState.STREAMING) {
                setCameraAutoExposureArea(placeholderNormalizedRectangle)
            }
        }
    }

    private fun addDetectionViewIfNeeded(visibleNormalizedRectangle: RectangleDouble) {
        if (configuration!!.isDetectionLayerVisible) {
            addDetectionView(visibleNormalizedRectangle)
        }
    }

    private fun addDetectionView(visibleNormalizedRectangle: RectangleDouble) {
        detectionView = CornerOverlayView(requireContext(), visibleNormalizedRectangle)
        detectionView!!.id = View.generateViewId()

        // Index + 1 puts the corners directly above the preview and below the views added after
        // it.
        val index = contentView.indexOfChild(previewView)
        contentView.addView(detectionView, index + 1)
    }

    private fun setInstructionBackgroundColor(@ColorRes id: Int) {
        val color = ContextCompat.getColor(requireContext(), id)
        // The cast assumes the instruction background is a GradientDrawable; any other background
        // throws ClassCastException.
        val drawable = instructionTextView.background as GradientDrawable
        drawable.setColor(color)
    }

    /**
     * Returns the placeholder, corners and instruction to their initial state for restart.
     */
    private fun resetViews() {
        resetPlaceholder()
        resetDetection()
        resetInstruction()
    }

    private fun resetInstruction() {
        // Resetting the manager means the next detection's instruction is treated as a change and
        // shown.
        instructionManager.reset()
        instructionTextView.visibility = View.GONE
        setInstructionBackgroundColor(com.bribetra.dot.ui.R.color.dot_instruction_background)
    }

    private fun resetPlaceholder() {
        if (placeholderView != null) {
            placeholderView!!.applyPlaceholderStyle()
            placeholderView!!.visibility = View.VISIBLE
        }
    }

    abstract fun onProcessed(detection: DocumentAutoCaptureDetection)

    abstract fun onCaptured(result: DocumentAutoCaptureResult)

    abstract fun onCandidateSelectionStarted()

    abstract fun onStopped()

    /**
     * If the analyzer exists, event handling is enabled at once; otherwise the flag is consumed on
     * the next RESUMED event.
     */
    fun start() {
        if (analyzer != null) {
            startInternal()
        } else {
            // The analyzer is not set up yet; the start is deferred until startIfAlreadyRequested()
            startRequested = true
        }
    }

    fun stopAsync() {
        // Does nothing if the analyzer has not been created yet.
        analyzer?.pauseAnalysis()
    }

    fun requestCapture() {
        // The !! throws if this is called before the analyzer is set up.
        analyzer!!.startAnalysis()
    }

    /**
     * Both flags are cleared before release, so gated events are ignored until the next start.
     * RELEASED is not gated and still reaches onStopped.
     */
    fun restart() {
        candidateSelection = false
        eventHandlingEnabled = false
        resetViews()
        analyzer!!.release()
    }

    abstract override fun onNoCameraPermission()

    /**
     * Enables the gate first and then calls the analyzer's stopAnalysis.
     */
    private fun startInternal() {
        eventHandlingEnabled = true
        analyzer!!.stopAnalysis()
    }

    private fun startIfAlreadyRequested() {
        // The flag is cleared after starting, so a single request starts only once.
        if (startRequested) {
            startInternal()
            startRequested = false
        }
    }

    companion object {
        /**
         * Argument key under which callers must store a DocumentAutoCaptureConfiguration.
         */
        const val CONFIGURATION = "configuration"
    }
}
