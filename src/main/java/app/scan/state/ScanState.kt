package app.scan.state

/** Where the barcode scan view stands: waiting, scanning frames, done with a value, or stopped by an error. */
enum class ScanState {
    IDLE, SCANNING, DONE, ERROR
}
