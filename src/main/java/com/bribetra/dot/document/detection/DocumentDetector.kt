package com.bribetra.dot.document.detection

import com.bribetra.dot.document.image.Corners
import com.bribetra.dot.image.BgraRawImage

/**
 * The DocumentDetector interface provides a synchronous method for detection document in the image.
 */
public interface DocumentDetector {
    /**
     * Detects a document in an image.
     *
     * @param bgraRawImage image
     * @return detection result
     */
    public fun detect(bgraRawImage: BgraRawImage): Result

    /**
     * Contains parameters of detected document.
     *
     * @param corners corners of the document.
     * @param confidence suspected document exists with confidence.
     * @param widthToHeightRatio width of the document to its height.
     */
    public data class Result(
        val corners: Corners,
        val confidence: Double,
        val widthToHeightRatio: Double
    )
}
