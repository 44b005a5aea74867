package com.bribetra.dot.processing

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection
import com.bribetra.dot.image.BgraRawImage

/**
 * Processes a frame into its image and what was detected in it; DocumentAutoCaptureResult is made
 * from its Result.
 */
interface ImageProcessor {

    data class Result(
            val bgraRawImage: BgraRawImage,
            val detection: DocumentAutoCaptureDetection,
    )
}
