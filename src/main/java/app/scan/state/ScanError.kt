package app.scan.state

/** Why the barcode scan view stopped: the frame analyzer or the camera failed, or the camera was not allowed. */
enum class ScanError {
    ANALYZER_FAILED, CAMERA_FAILED, PERMISSION_DENIED
}
