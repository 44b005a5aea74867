/*
 * Bundles the inputs the document capture analyzer is configured with, including the Android
 * context, preview size and CameraX scale type.
 */
package com.bribetra.dot.documentcapture

import android.content.Context
import androidx.camera.view.PreviewView
import com.bribetra.dot.document.autocapture.QualityAttributeThresholds
import com.bribetra.dot.document.autocapture.ValidationMode
import com.bribetra.dot.image.ImageSize

internal data class AnalyzerConfiguration(
    val context: Context,
    val previewSize: ImageSize,
    val scaleType: PreviewView.ScaleType,
    val validationMode: ValidationMode,
    val qualityAttributeThresholds: QualityAttributeThresholds,
    val isMrzReadingEnabled: Boolean
) {
    /**
     * Lists every property by hand under the label DocumentAutoCaptureAnalyzerConfiguration
     * instead of the class name, so log output shows that label.
     */
    override fun toString(): String =
        "DocumentAutoCaptureAnalyzerConfiguration(context=$context, previewSize=$previewSize, scaleType=$scaleType, " +
            "validationMode=$validationMode, qualityAttributeThresholds=$qualityAttributeThresholds, " +
            "isMrzReadingEnabled=$isMrzReadingEnabled)"
}
