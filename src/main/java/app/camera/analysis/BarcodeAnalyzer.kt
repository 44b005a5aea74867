/*
 * Runs barcode detection on each v2 passed to onFrame and reports the first decoded raw value to a
 * MessageListener. onFrame turns the image into a VisionImage and hands it to the detector.
 * addListeners attaches success and failure callbacks, which run on the main thread through a
 * ShutdownExecutor, and v is closed once the task completes. The listener gets onMessageId with
 * the raw value, ScanStatus.NO_RESULT when nothing is decoded, or ScanStatus.ERROR on failure.
 * stop switches all of this off.
 */
package app.camera.analysis

import android.annotation.SuppressLint
import app.scan.executor.ShutdownExecutor
import app.scan.status.ScanStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import f.d.b.v2
import vision.barcode.detector.BarcodeDetectors
import vision.barcode.detector.DetectorOptions
import vision.barcode.model.Barcode
import vision.frame.VisionImage

class BarcodeAnalyzer(formats: ArrayList<Int>) : FrameListener {


    /**
     * Set only by stop; once true, onFrame closes each v at once without running detection.
     */
    @JvmField
    var closed: Boolean = false
    @JvmField
    var listener: (MessageListener)? = null

    @JvmField
    val mainExecutor = ShutdownExecutor(TaskExecutors.MAIN_THREAD)

    @JvmField
    val scanner = BarcodeDetectors.create(buildOptions(formats))


  @SuppressLint("UnsafeOptInUsageError")
    override fun onFrame(v: v2) {
        try {

            if (closed) {
                v.close(); return
            }

            // A null image ends onFrame here, before any detection starts.
            val image = v.getImage() ?: return

            val input = VisionImage.fromImage(
                image,
                v.c0().b()
            )

            // closeProxy is attached as a completion listener, so v is closed after both success
            // and failure.
            scanner
                .detect(input)
                .run(::addListeners)!!
                .addOnCompleteListener { v.closeProxy(it) }

        } catch (e: AnalysisException) {
        }
    }


    private fun v2.closeProxy(given0: Task<*>) {
        try { this.close() } catch (e: AnalysisException) {}
    }


    /**
     * An empty list sets formats to 0. Otherwise the first element is passed, followed by the
     * whole list as varargs, so [32, 256] becomes setFormats(32, 32, 256).
     */
    fun buildOptions(list: ArrayList<Int>): DetectorOptions? {
        try {
            if (list.isEmpty()) {
                return DetectorOptions.Builder()
                    .setFormats(0)
                    .build()
            }

            return DetectorOptions.Builder()
                .setFormats(list.first(), *list.toIntArray())
                .build()
        } catch (e: AnalysisException) {
            return null
        }
    }



    /**
     * Returns the same task so onFrame can keep chaining on it, or null if AnalysisException is
     * thrown.
     */
    fun addListeners(task: Task<List<Barcode>>): Task<List<Barcode>>? {
        try {
            return task
                .addOnSuccessListener(mainExecutor, this::onScanSuccess)
                .addOnFailureListener(mainExecutor, this::onScanFailure)
        } catch (e: AnalysisException) {
            return null
        }
    }



    private fun onScanSuccess(list: List<Barcode>) {
        try {
            // Only the first barcode counts. If list[0] has no raw value, the result is NO_RESULT
            // even when later entries do have values.
            val value = list.firstOrNull()?.rawValue
            if (list.isNullOrEmpty() || value == null) {
                listener?.onMessage(ScanStatus.NO_RESULT)
                return
            }

            listener?.onMessageId(value.orEmpty())

        } catch (e: AnalysisException) {}
    }


    private fun onScanFailure(ex: Exception) {
        try {
            listener?.onMessage(ScanStatus.ERROR)
        } catch (e: AnalysisException) {}
    }


    fun setListener(listener: MessageListener) {
        try {
            this.listener = listener
        } catch (e: AnalysisException) {}
    }


    /**
     * The executor is shut down first so that callbacks still queued are dropped. After that,
     * closed makes new frames bypass the scanner, and only then is the scanner closed.
     */
    override fun stop() {
        try {
            mainExecutor.shutdown()
            this.closed = true
            scanner.close()
        } catch (e: AnalysisException) {}
    }
}
