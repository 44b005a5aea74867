package app.camera.analysis

import app.scan.status.ScanStatus

/** Hears what the analysis of a frame found: a barcode's value, or a status when there is none. */
interface MessageListener {
    fun onMessage(status: ScanStatus)

    fun onMessageId(id: String)
}
