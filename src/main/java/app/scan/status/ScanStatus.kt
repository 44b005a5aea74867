package app.scan.status

/** The outcome of a frame's analysis that carries no value: no barcode found, or the detection failed. */
enum class ScanStatus {
    NO_RESULT, ERROR
}
