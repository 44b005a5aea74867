package com.bribetra.dot.document.autocapture

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator

/**
 * What [DocumentAutoCaptureControllerFactory] builds a controller from: the validators that each frame must pass,
 * the normalized rectangles of the frame in which the document is detected and its image parameters are measured
 * (null: the whole frame), and whether the MRZ is read.
 */
data class DocumentAutoCaptureControllerConfiguration(
    val context: Context,
    val validators: List<DocumentAutoCaptureDetectionValidator>,
    val detectionNormalizedRectangle: RectangleDouble?,
    val imageParametersNormalizedRectangle: RectangleDouble?,
    val isMrzReadingEnabled: Boolean,
) {
    class Builder(private val context: Context, private val validators: List<DocumentAutoCaptureDetectionValidator>) {
        private var detectionNormalizedRectangle: RectangleDouble? = null
        private var imageParametersNormalizedRectangle: RectangleDouble? = null
        private var mrzReadingEnabled = false

        fun detectionNormalizedRectangle(rectangle: RectangleDouble) = apply { detectionNormalizedRectangle = rectangle }

        fun imageParametersNormalizedRectangle(rectangle: RectangleDouble) = apply { imageParametersNormalizedRectangle = rectangle }

        fun mrzReadingEnabled(enabled: Boolean) = apply { mrzReadingEnabled = enabled }

        fun build() = DocumentAutoCaptureControllerConfiguration(
            context, validators, detectionNormalizedRectangle, imageParametersNormalizedRectangle, mrzReadingEnabled
        )
    }
}
