package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.image.ImageParameters
import com.bribetra.dot.document.image.ImageParametersAnalyzer
import com.bribetra.dot.image.BgraRawImage
import app.ocr.image.SourceImageParameters
import image.Image2

/**
 * Adapts the image parameters analysis of the [samDocumentAdapter] to the DOT ImageParametersAnalyzer interface.
 *
 * @property [samDocumentAdapter] performs the image scaling and the image parameters analysis.
 *
 * @see DocumentDetectorAdapter
 */
class ImageParametersAnalyzerAdapter(
    private val samDocumentAdapter: SamDocumentAdapter
) : ImageParametersAnalyzer {

    override fun analyze(bgraRawImage: BgraRawImage): ImageParameters {
        // The factor scales any width to 600 pixels. A 1200 px frame gives 0.5 and a 300 px frame
        // gives 2.0, so narrow frames are upscaled before analysis.
        val rawImage = Image2.tryCreate(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)
        // Scale factor to a width of 600 pixels.
        val enhancedImage = samDocumentAdapter.enhanceImage(rawImage, 600.0 / rawImage.width)
        val imageParameters = samDocumentAdapter.analyzeImage(enhancedImage)
        val result = ImageParameters(SourceImageParameters(imageParameters.first, imageParameters.second, imageParameters.third))
        return result
    }
}
