package com.bribetra.dot.document.detection

import app.ocr.bridge.OcrEngine
import com.bribetra.dot.documentcapture.DocumentDetectorAdapter
import com.bribetra.dot.documentcapture.SamDocumentAdapter

/**
 * Factory for creating DocumentDetector instances.
 */
public object DocumentDetectorFactory {
    /**
     * Creates a document detector backed by the "samdocument" library instance.
     *
     * @return DocumentDetector implementation
     */
    @JvmStatic
    public fun create(): DocumentDetector {
        // The engine is looked up by the name "samdocument" and wrapped by two adapters, so
        // callers only ever see DocumentDetector.
        val ocrEngine = OcrEngine.getInstance("samdocument")
        val samAdapter = SamDocumentAdapter(ocrEngine)
        return DocumentDetectorAdapter(samAdapter)
    }
}
