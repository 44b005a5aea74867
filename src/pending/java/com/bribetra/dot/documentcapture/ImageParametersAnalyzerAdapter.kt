package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.image.ImageParameters
import com.bribetra.dot.document.image.ImageParametersAnalyzer
import com.bribetra.dot.image.BgraRawImage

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
        val rawImage = k.g.c.a.a.i.f_2.d(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)
        // Scale factor to a width of 600 pixels.
        val enhancedImage = samDocumentAdapter.enhanceImage(rawImage, 600.0 / rawImage.c())
        val imageParameters = samDocumentAdapter.analyzeImage(enhancedImage)
        val result = ImageParameters(imageParameters)
        return result
    }
}
