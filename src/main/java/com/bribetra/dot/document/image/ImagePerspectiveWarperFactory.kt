/*
 * Builds a perspective warper by wrapping the OCR engine looked up under the "samdocument" name in
 * a SamDocumentAdapter, which SamImageWarper then uses.
 */
package com.bribetra.dot.document.image

import app.ocr.bridge.OcrEngine
import com.bribetra.dot.documentcapture.SamDocumentAdapter
import com.bribetra.dot.documentcapture.SamImageWarper

/**
 * Factory for creation of [ImagePerspectiveWarper]
 */
object ImagePerspectiveWarperFactory {

    /**
     * Creates [ImagePerspectiveWarper].
     *
     * @return image perspective warper
     */
    @JvmStatic
    fun create(): ImagePerspectiveWarper {
        val ocrEngine = OcrEngine.getInstance("samdocument")
        val samDocumentAdapter = SamDocumentAdapter(ocrEngine)
        // A new adapter and warper are created on every call.
        return SamImageWarper(samDocumentAdapter)
    }

}
