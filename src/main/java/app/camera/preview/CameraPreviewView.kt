/*
 * Hosts a camera preview that reaches the controller in a fixed order. display() asks for
 * permission and adds the preview child, and adding the child makes onViewAdded subscribe to the
 * activity-scoped CameraViewModel. When that delivers a provider, onCameraProviderReady stores it
 * in cameraProvider and calls bindCamera. bindCamera unbinds, rebuilds the preview and analysis
 * objects and binds them to the activity. Frames pass through analyzeFrame to the current
 * analyzer, which reports to the controller, and release() or detaching stops the analyzer and
 * unbinds. Most methods swallow only SuppressedPreviewException, so any other exception still
 * propagates to the caller.
 */
package app.camera.preview

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import f.d.b.b2
import f.d.b.f3
import f.d.b.n2
import f.d.b.t1
import f.d.b.v2
import f.d.c.f_2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.common.ErrorCodeException

import app.camera.analysis.BarcodeAnalyzer
import app.camera.analysis.FrameListener
import app.camera.analysis.PreviewController
import app.errors2.PermissionRequest2
import app.errors2.PermissionRequest2.SyncEvent
import app.lifecycle3.LifecycleListener
import app.scan.state.ScanError
import app.scan.state.ScanState
import app.scan.view.LifecycleEvent
import app.scan.view.ScanCallbackBridge
import app.core3.ServiceContainer
import app.views.ActionHandler

/**
 * Camera preview view. Binds the preview and frame analysis use cases to the
 * activity's lifecycle and forwards results to [PreviewController].
 */
@SuppressLint("ViewConstructor")
class CameraPreviewView(
    private val activity: AppCompatActivity,
    callback: ScanCallbackBridge
) : FrameLayout(activity.applicationContext), ActionHandler, LifecycleListener {

    /**
     * Built with this view and the callback before init runs, so initialize() can use both;
     * analyzer results, permission results and error reports all go to it.
     */
    private val controller = PreviewController(this, callback)
    /**
     * Stays null until the CameraViewModel LiveData delivers a value; setupPreview, setupAnalysis,
     * bindCamera and hasBackCamera all check it first.
     */
    private var cameraProvider: f_2? = null
    private var preview: f3? = null
    private var imageAnalysis: n2? = null
    private var analyzer: FrameListener? = null
    /**
     * Holds the last torch request even when no camera is bound yet. The observer added in
     * bindCamera receives the current value when it starts, so an earlier setTorch call is
     * replayed then.
     */
    private val torchState = MutableLiveData<Boolean>()
    
    /**
     * Uses -1 for both sides, which is MATCH_PARENT. The same instance is removed and re-added on
     * every display() call.
     */
    private val previewView = PreviewView(activity.applicationContext).apply {
        layoutParams = LayoutParams(-1, -1)
    }

    init {
        controller.initialize()
    }

    /**
     * Only PAUSE moves the controller to IDLE; every other event leaves the state unchanged.
     */
    override fun onStateChanged(event: LifecycleEvent) {
        try {
            if (event == LifecycleEvent.PAUSE) {
                controller.setState(ScanState.IDLE)
            }
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    private fun setupPreview() {
        try {
            if (cameraProvider == null) return
            
            // Rebuilt on every bind and attached to previewView's surface provider, so the newest
            // object feeds the visible view.
            preview = f3.b()
                .c()
                .apply {
                    this.V(previewView.surfaceProvider)
                }
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    private fun setupAnalysis() {
        if (cameraProvider == null) return
        
        // Stops any earlier analyzer before replacing it, so two analyzers never receive frames at
        // once.
        analyzer?.stop()
        
        try {
            // If construction throws, ANALYZER_FAILED is reported and the method returns without
            // building a new imageAnalysis.
            analyzer = BarcodeAnalyzer(controller.getOptions())
                .apply {
                    setListener(controller)
                }
        } catch (e: Exception) {
            controller.reportError(ScanError.ANALYZER_FAILED)
            return
        }
        
        imageAnalysis = n2.c()
            .apply { f(0) }
            .c()
            .apply {
                // Runs on the main thread. It goes through the companion bridge, which reads the
                // analyzer field on each frame, so a replaced analyzer is picked up by later
                // frames.
                V(ContextCompat.getMainExecutor(activity.applicationContext)) { image ->
                    analyzeFrame(this@CameraPreviewView, image as v2)
                }
            }
    }

    /**
     * Only records the value; it reaches the camera through the observer attached in bindCamera.
     */
    fun setTorch(enabled: Boolean) {
        try {
            torchState.value = enabled
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    /**
     * The null-safe calls make this a no-op before any provider has arrived.
     */
    private fun unbindUseCases() {
        try {
            cameraProvider?.l()
            preview?.let { cameraProvider?.k(it) }
            imageAnalysis?.let { cameraProvider?.k(it) }
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    private fun hasCameraPermission(): Boolean {
        try {
            val seed = e.h_2.a()
            return ServiceContainer.getStorage().hasPermission(
                e.h_2.b(if (seed * 2 % seed != 0) g.a.b(20, "") else "", 5, 71)
            )
        } catch (ignored: SuppressedPreviewException) {
            return false
        }
    }

    /**
     * Returns false while cameraProvider is still null.
     */
    private fun hasBackCamera(): Boolean {
        var found = false
        try {
            val provider = cameraProvider
            if (provider != null) {
                found = provider.e(b2.c)
            }
        } catch (ignored: SuppressedPreviewException) {
        }
        return found
    }

    /**
     * With permission already held, the controller is told at once; otherwise the result arrives
     * later through onPermissionEvent.
     */
    private fun requestPermission() {
        try {
            if (hasCameraPermission()) {
                controller.onPermissionResult(true)
            } else {
                val seed = d.c.a()
                ServiceContainer.getStorage().requestPermissions(
                    activity,
                    createPermissionCallback(),
                    0,
                    d.c.b(if (seed * 2 % seed == 0) "" else e.b.b("", 9), 1)
                )
            }
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    private fun createPermissionCallback(): PermissionRequest2? {
        try {
            return PermissionRequest2 { event -> onPermissionEvent(this, event) }
        } catch (ignored: SuppressedPreviewException) {
            return null
        }
    }

    /**
     * Every child addition starts a provider subscription, and display() adds previewView on each
     * call.
     */
    override fun onViewAdded(child: View?) {
        try {
            super.onViewAdded(child)
            observeProvider()
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    private fun observeProvider() {
        try {
            // The ViewModel is scoped to the activity, so its provider LiveData outlives this
            // view, and the observer follows the activity lifecycle.
            ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))
                .get(CameraViewModel::class.java)
                .getCameraProvider()
                ?.observe(activity) { provider ->
                    onCameraProviderReady(this, provider)
                }
        } catch (e: Exception) {
            controller.reportError(ScanError.CAMERA_FAILED)
        }
    }

    override fun handleAction(action: String?): Boolean {
        try {
            return controller.handleAction(action)
        } catch (ignored: SuppressedPreviewException) {
            return false
        }
    }

    override fun onDismiss() {
        try {
            controller.dismiss()
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    /**
     * Stops the analyzer before unbinding, so no frame reaches it during teardown.
     */
    fun release() {
        try {
            analyzer?.stop()
            unbindUseCases()
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    /**
     * The permission request comes first. Re-adding previewView then triggers observeProvider
     * through onViewAdded, and the torch value is stored last.
     */
    fun display(torchOn: Boolean) {
        try {
            requestPermission()
            removeAllViews()
            addView(previewView)
            setTorch(torchOn)
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    /**
     * Same teardown as release(), but the controller is first set to IDLE.
     */
    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
            controller.setState(ScanState.IDLE)
            analyzer?.stop()
            unbindUseCases()
        } catch (ignored: SuppressedPreviewException) {
        }
    }

    companion object {
        /**
         * Runs from the torchState observer with each new value.
         */
        private fun enableTorch(camera: t1, enabled: Boolean) {
            try {
                camera.c().f(enabled)
            } catch (ignored: SuppressedPreviewException) {
            }
        }

        /**
         * Static bridge for frame passing to the instance analyzer.
         */
        private fun analyzeFrame(view: CameraPreviewView, image: v2) {
            try {
                view.analyzer?.onFrame(image)
            } catch (ex: ErrorCodeException) {
                view.controller.reportError(ScanError.ANALYZER_FAILED)
            }
        }

        /**
         * Only GRANTED and DENIED reach the controller; null and any other event are ignored.
         */
        private fun onPermissionEvent(view: CameraPreviewView, event: SyncEvent?) {
            try {
                if (event == SyncEvent.GRANTED) {
                    view.controller.onPermissionResult(true)
                } else if (event == SyncEvent.DENIED) {
                    view.controller.onPermissionResult(false)
                }
            } catch (ignored: SuppressedPreviewException) {
            }
        }

        /**
         * Static bridge for the camera provider observation.
         */
        private fun onCameraProviderReady(view: CameraPreviewView, provider: f_2?) {
            try {
                // Stored before the camera check because hasBackCamera reads this field.
                view.cameraProvider = provider
                
                if (!view.hasBackCamera()) {
                    val seed = h.j_2.a()
                    val message = h.j_2.b(if (seed * 2 % seed == 0) "" else d.c.b("", 31), 3, 29)
                    throw IllegalStateException(message.toString())
                }
                
                view.bindCamera()
            } catch (ignored: SuppressedPreviewException) {
            }
        }
    }

    /**
     * Both setup methods return early without a provider, so the null check here keeps them from
     * being skipped silently.
     */
    private fun bindCamera() {
        if (cameraProvider == null) {
            controller.reportError(ScanError.CAMERA_FAILED)
            return
        }

        // Unbinds the earlier objects before building new ones, so a repeated provider delivery
        // does not leave old use cases bound.
        unbindUseCases()
        setupPreview()
        setupAnalysis()

        try {
            // A null result reports CAMERA_FAILED and returns before any torch observer is added.
            val camera = cameraProvider?.b(
                activity,
                b2.a()
                    .apply { d(1) }
                    .b(),
                preview,
                imageAnalysis
            ) ?: run {
                controller.reportError(ScanError.CAMERA_FAILED)
                return
            }

            // The torch observer is attached only when this check passes. Otherwise setTorch
            // values are stored but never applied.
            if (camera.a().f()) {
                torchState.observe(activity) { enableTorch(camera, it) }
            }
        } catch (e: Exception) {
            controller.reportError(ScanError.CAMERA_FAILED)
        }
    }
}
