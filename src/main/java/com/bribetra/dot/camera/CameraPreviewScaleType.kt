package com.bribetra.dot.camera

import androidx.camera.view.PreviewView

/**
 * This enum defines how to scale the preview.
 */
enum class CameraPreviewScaleType(val cameraXScaleType: PreviewView.ScaleType) {
    /**
     * Scale preview proportionally, make it fit inside the view. The entire preview can be seen.
     */
    FIT(PreviewView.ScaleType.FIT_CENTER),

    /**
     * Scale preview proportionally, make it fill out the view. Part of the preview can be cut off.
     */
    FILL(PreviewView.ScaleType.FILL_CENTER)
}
