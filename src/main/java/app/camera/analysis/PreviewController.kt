package app.camera.analysis

import app.camera.preview.CameraPreviewView
import app.scan.state.ScanError
import app.scan.state.ScanState
import app.scan.status.ScanStatus
import app.scan.view.ScanCallbackBridge

/**
 * The scan view's controller: it scans once the camera may be used, hands the first barcode value that the
 * analyzer finds to the screen's callback (which stores it) and then stops, and keeps the error that stopped it.
 */
class PreviewController(
    private val view: CameraPreviewView,
    private val callback: ScanCallbackBridge
) : MessageListener {

    var state: ScanState = ScanState.IDLE
        private set

    var error: ScanError? = null
        private set

    fun initialize() {
        state = ScanState.IDLE
        error = null
    }

    fun setState(state: ScanState) {
        this.state = state
    }

    /** The barcode formats to look for; none named means every format. */
    fun getOptions(): ArrayList<Int> = ArrayList()

    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            error = null
            state = ScanState.SCANNING
        } else {
            reportError(ScanError.PERMISSION_DENIED)
        }
    }

    fun reportError(error: ScanError) {
        this.error = error
        state = ScanState.ERROR
    }

    override fun onMessage(status: ScanStatus) {
        if (status == ScanStatus.ERROR) {
            reportError(ScanError.ANALYZER_FAILED)
        }
    }

    override fun onMessageId(id: String) {
        if (state == ScanState.SCANNING) {
            state = ScanState.DONE
            callback.notifyText(id)
        }
    }

    /** The scan view takes no named actions. */
    fun handleAction(action: String?): Boolean = false

    fun dismiss() {
        view.release()
        state = ScanState.IDLE
    }
}
