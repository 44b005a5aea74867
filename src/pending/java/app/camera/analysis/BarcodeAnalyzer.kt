package app.camera.analysis

import android.annotation.SuppressLint
import app.scan.executor.ShutdownExecutor
import app.scan.status.ScanStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import f.d.b.v2

class BarcodeAnalyzer(formats: ArrayList<Int>) : FrameListener {


    @JvmField
    var closed: Boolean = false
    @JvmField
    var listener: (MessageListener)? = null

    @JvmField
    val mainExecutor = ShutdownExecutor(TaskExecutors.MAIN_THREAD)

    @JvmField
    val scanner = k.f.d.b.a.e_2.a(buildOptions(formats))


  @SuppressLint("UnsafeOptInUsageError")
    override fun onFrame(v: v2) {
        try {

            if (closed) {
                v.close(); return
            }

            val image = v.getImage() ?: return

            val input = k.f.d.b.b.b.a(
                image,
                v.c0().b()
            )

            scanner
                .Q(input)
                .run(::addListeners)!!
                .addOnCompleteListener { v.closeProxy(it) }

        } catch (e: AnalysisException) {
        }
    }


    private fun v2.closeProxy(given0: Task<*>) {
        try { this.close() } catch (e: AnalysisException) {}
    }


    fun buildOptions(list: ArrayList<Int>): k.f.d.b.a.b? {
        try {
            if (list.isEmpty()) {
                return k.f.d.b.a.b.a()
                    .b(0)
                    .a()
            }

            return k.f.d.b.a.b.a()
                .b(list.first(), *list.toIntArray())
                .a()
        } catch (e: AnalysisException) {
            return null
        }
    }



    fun addListeners(task: Task<List<k.f.d.b.a.f.b>>): Task<List<k.f.d.b.a.f.b>>? {
        try {
            return task
                .addOnSuccessListener(mainExecutor, this::onScanSuccess)
                .addOnFailureListener(mainExecutor, this::onScanFailure)
        } catch (e: AnalysisException) {
            return null
        }
    }



    private fun onScanSuccess(list: List<k.f.d.b.a.f.b>) {
        try {
            val value = list.firstOrNull()?.b()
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


    override fun stop() {
        try {
            mainExecutor.shutdown()
            this.closed = true
            scanner.close()
        } catch (e: AnalysisException) {}
    }
}
