package com.bribetra.dot.document.image

import com.bribetra.dot.image.BgraRawImage

/**
 * Measures the image parameters (sharpness, brightness, hotspots) of a document frame.
 */
interface ImageParametersAnalyzer {

    fun analyze(bgraRawImage: BgraRawImage): ImageParameters
}
