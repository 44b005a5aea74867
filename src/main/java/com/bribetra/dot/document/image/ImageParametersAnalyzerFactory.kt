/*
 * Builds an image parameters analyzer by wrapping the OCR engine looked up under the "samdocument"
 * name in a SamDocumentAdapter, then in an ImageParametersAnalyzerAdapter.
 */
package com.bribetra.dot.document.image

import app.ocr.bridge.OcrEngine
import com.bribetra.dot.documentcapture.ImageParametersAnalyzerAdapter
import com.bribetra.dot.documentcapture.SamDocumentAdapter

/**
 * Factory for creation of [ImageParametersAnalyzer]
 */
object ImageParametersAnalyzerFactory {

    /**
     * Creates [ImageParametersAnalyzer].
     *
     * @return image parameters analyzer
     */
    @JvmStatic
    fun create(): ImageParametersAnalyzer {
        val ocrEngine = OcrEngine.getInstance("samdocument")
        // Each call creates a new adapter chain around that engine.
        val samDocumentAdapter = SamDocumentAdapter(ocrEngine)
        return ImageParametersAnalyzerAdapter(samDocumentAdapter)
    }

}
