package com.bribetra.dot.camera

import java.io.Serializable

/**
 * The camera that a capture screen opens: which lens, how the preview is scaled, and the largest
 * size of the frames that are analysed (none: the picker chooses).
 */
class CameraConfiguration @JvmOverloads constructor(
    cameraFacing: CameraFacing,
    cameraPreviewScaleType: CameraPreviewScaleType,
    val imageAnalysisMaxResolution: Resolution? = null
) : Serializable {

    val facing: CameraFacing = cameraFacing

    val previewScaleType: CameraPreviewScaleType = cameraPreviewScaleType

    data class Resolution(val width: Int, val height: Int) : Serializable {

        companion object {

            @JvmStatic
            fun of(width: Int, height: Int) = Resolution(width, height)
        }
    }
}
