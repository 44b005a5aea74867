package com.bribetra.dot.camera

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Bundle
import android.view.Surface
import android.view.View

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bribetra.dot.ca.CameraResolution
import com.bribetra.dot.ca.PreviewQuirks
import com.bribetra.dot.ca.ResolutionPickers
import com.bribetra.dot.core.Logger
import com.bribetra.dot.core.android.content.getDisplayCompat
import com.bribetra.dot.core.geometry.RectangleDouble

import f.a.o.b
import f.a.o.c
import f.d.a.f.i_2
import f.d.b.b2
import f.d.b.c3
import f.d.b.f3
import f.d.b.j2
import f.d.b.n2
import f.d.b.t1
import f.d.c.f_2

import java.util.concurrent.Executor

import kotlin.math.min

abstract class CameraPreviewFragment : Fragment() {

    companion object {

        private val TAG = CameraPreviewFragment::class.java.simpleName

        const val CONFIGURATION = "configuration"
    }

    /**
     * Override this property to provide a [CameraConfiguration] with your desired configuration for the camera.
     * @see CameraConfiguration
     */
    abstract val cameraConfiguration: CameraConfiguration

    /**
     * Override this property to provide an implementation for receiving and processing images delivered by the camera.
     */
    abstract val imageAnalyzer: ImageAnalysis.Analyzer

    /**
     * Override this property to provide an implementation for [Executor] responsible for executing [imageAnalyzer].
     */
    abstract val imageAnalyzerExecutor: Executor

    /**
     * Registered at construction, since result launchers must be registered before the fragment is
     * started.
     */
    private val requestPermissionLauncher: c<String> =
        registerForActivityResult(f.a.o.f.c(), createRequestPermissionCallback())

    lateinit var previewView: PreviewView

    private lateinit var cameraSelector: b2

    private lateinit var processCameraProvider: f_2

    private lateinit var resolutions: List<CameraResolution>

    private lateinit var camera: t1

    private lateinit var preview: f3

    private lateinit var imageAnalysis: n2

    /**
     * Called after the camera has been bound to the lifecycle.
     *
     * Default implementation is empty.
     */
    open fun onCameraBoundToLifecycle() {
    }

    /**
     * This method is called in case of no camera permission.
     */
    abstract fun onNoCameraPermission()

    /**
     * This method is called by the system when a configuration changes while your app is running. In this case, we can simply recreate the activity.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Rebuilds everything so sizes are rotated again for the new display orientation.
        requireActivity().recreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        previewView = view.findViewById<PreviewView>(R.id.preview)!!

        setupPreviewView()

        // Deferred to the view's queue so the camera starts after onViewCreated returns.
        previewView.post {
            checkPermissionsAndStartCamera()
        }
    }

    private fun setupPreviewView() {
        previewView.scaleType = cameraConfiguration.previewScaleType.cameraXScaleType
    }

    private fun isCameraPermissionGranted() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun checkPermissionsAndStartCamera() {
        if (isCameraPermissionGranted()) {
            startCamera()
        } else {
            requestPermissionLauncher.a(Manifest.permission.CAMERA)
        }
    }

    private fun createRequestPermissionCallback(): b<Boolean> {
        return b { isGranted: Boolean ->
            if (isGranted) {
                startCamera()
            } else {
                onNoCameraPermission()
            }
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = f_2.c(requireContext())
        cameraProviderFuture.a(
            {
                // Runs on the main thread once the future completes.
                bindCameraToLifecycleSafely(cameraProviderFuture)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Any failure here, from the future or from binding, is only logged; onCameraBoundToLifecycle
     * is then never called.
     */
    private fun bindCameraToLifecycleSafely(cameraProviderFuture: k.f.b.g.a.a<f_2>) {
        try {
            processCameraProvider = cameraProviderFuture.get()

            bindCameraToLifecycle()

        } catch (e: Exception) {
            Logger.e(TAG, "Camera initialization failed.", e)
        }
    }

    private fun bindCameraToLifecycle() {

        // Order matters: the camera must exist before its sizes are read, the use cases are built
        // from those sizes, and quirks are solved only after the preview exists.
        createCameraSelector()
        resetBindingToLifecycle()
        resolveResolutions()
        bindUseCasesToLifecycle()
        solvePreviewQuirksIfNeeded()
        onCameraBoundToLifecycle()
    }

    private fun createCameraSelector() {
        // Lens facing: 0 is the front lens, 1 the back lens
        val lensFacing = when (cameraConfiguration.facing) {
            CameraFacing.FRONT -> 0
            else -> 1
        }

        cameraSelector = b2.a().d(lensFacing).b()
    }

    private fun resetBindingToLifecycle() {
        processCameraProvider.l()
        // This camera is used only to read supported sizes; bindUseCasesToLifecycle replaces it.
        camera = processCameraProvider.b(this, cameraSelector)
    }

    private fun resolveResolutions() {
        val cameraInfo = i_2.a(camera.a())
        // Throws if the characteristics give no stream configuration map; the caller catches and
        // logs it.
        resolutions = cameraInfo.b<StreamConfigurationMap>(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            .getOutputSizes(ImageFormat.YUV_420_888)
            .map { CameraResolution.from(it) }
    }

    private fun bindUseCasesToLifecycle() {
        createPreview()
        createImageAnalysis()

        camera = processCameraProvider.b(this, cameraSelector, preview, imageAnalysis)
    }

    /**
     * Camera rotates itself and resolutions obtained from a camera id are always in the landscape orientation, but, if the app is in portrait mode, rotate the resolution to portrait.
     */
    private fun applyRotation(cameraResolution: CameraResolution) =
        requireContext()
            .getDisplayCompat()
            .rotation
            .let { displayRotation ->
                if (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) {
                    // Portrait display: a landscape size such as 1920 x 1080 is requested as 1080
                    // x 1920.
                    cameraResolution.swapSides()
                } else {
                    cameraResolution
                }
            }

    private fun createPreview() {
        // prefer 4:3 aspect ratio so the preview display can utilize as much area of the given resolution as possible
        var previewResolution: CameraResolution? = null
        // fallback to something anyhow
        var largestResolution: CameraResolution? = null
        var largestArea = 0
        var largestPreviewArea = 0
        for (resolution in resolutions) {
            val area = resolution.area()
            // Strict comparison keeps the first listed size when two areas tie.
            if (area > largestArea) {
                largestResolution = resolution
                largestArea = area
            }
            // Only sizes whose ratio equals 4/3 exactly qualify here, and the largest of them
            // wins; the largest size of any ratio is used only when none qualify.
            if (resolution.aspectRatio() == 4F / 3F && area > largestPreviewArea) {
                previewResolution = resolution
                largestPreviewArea = area
            }
        }
        // Throws when no size is listed or every area is zero; this runs inside
        // bindCameraToLifecycleSafely, so the failure is only logged and the camera stays unbound.
        val resolution = previewResolution ?: largestResolution!!

        preview = f3.b()
            .j(applyRotation(resolution).toSize())
            .c()
            .also {
                it.V(previewView.surfaceProvider)
            }
    }

    private fun createImageAnalysis() {
        val resolutionPicker = ResolutionPickers.create(
            cameraConfiguration.imageAnalysisMaxResolution?.let { CameraResolution.of(it.width, it.height) }
        )
        // With no configured maximum, null is passed to the picker.
        val pickedResolution = resolutionPicker.pick(resolutions)

        imageAnalysis = n2.c()
            .l(applyRotation(pickedResolution).toSize())
            .c()
            .also {
                it.V(imageAnalyzerExecutor, imageAnalyzer)
            }
    }

    /**
     * Check if [PreviewQuirks] need to be solved and if so, solve them.
     */
    private fun solvePreviewQuirksIfNeeded() {
        PreviewQuirks.solve(previewView, preview.P())
    }

    /**
     * Helper method to set the camera's auto exposure area from the given rectangle.
     */
    fun setCameraAutoExposureArea(area: RectangleDouble) {
        validatePreviewViewLayout()
        // The smaller side of the rectangle becomes the metering size, e.g. 200 x 120 gives 120.
        // The point is always the view's centre, wherever the rectangle lies.
        setCameraAutoExposureArea(min(area.calculateWidth(), area.calculateHeight()).toFloat())
    }

    fun validatePreviewViewLayout() {
        // Fails with IllegalArgumentException before layout, when the view still has zero size.
        require(previewView.width != 0) { "'previewView.width' must be > 0." }
        require(previewView.height != 0) { "'previewView.height' must be > 0." }
    }

    private fun setCameraAutoExposureArea(size: Float) {
        val meteringPoint = previewView.meteringPointFactory.b(
            previewView.x + previewView.width / 2F,
            previewView.y + previewView.height / 2F,
            size
        )

        setCameraAutoExposureArea(meteringPoint)
    }

    private fun setCameraAutoExposureArea(meteringPoint: c3) {
        // Flag 2 selects auto exposure metering
        j2.a(meteringPoint, 2)
            .c()
            .b()
            .let { focusMeteringAction ->
                camera.c().i(focusMeteringAction)
            }
    }
}
