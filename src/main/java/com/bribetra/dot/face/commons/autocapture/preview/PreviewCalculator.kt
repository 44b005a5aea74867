package com.bribetra.dot.face.commons.autocapture.preview

import androidx.camera.view.PreviewView
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize

/**
 * Calculator which evaluates properties of preview placed in the viewport.
 */
interface PreviewCalculator {

    /**
     * The placeholder ratio in the returned Preview is relative to the source image shorter side,
     * as Preview documents.
     */
    fun calculate(
        // Image size expressed as number of columns (width) and rows (height).
        unrotatedSourceImageSize: ImageSize,
        // Image size which can be shown in the viewport.
        visibleImageSize: ImageSize,
        // Rotation of the source image.
        sourceImageRotation: ImageRotation,
        // Algorithm how image should fill the viewport.
        scaleType: PreviewView.ScaleType
    ): Preview
}
