/*
 * Runs document detection through samDocumentAdapter: the BGRA bytes are wrapped as an Image2 of
 * the same size, detected with the shared companion detectionMode, and a found quad is turned into
 * corner points scaled to that image, together with its ratio and score.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import app.ocr.bridge.DetectionMode
import app.ocr.bridge.ScoredQuad
import image.Image2

/**
 * Adapts the document detection of the [samDocumentAdapter] to the [DocumentDetector] interface.
 *
 * @property [samDocumentAdapter] performs the document detection.
 */
class DocumentDetectorAdapter(
    private val samDocumentAdapter: SamDocumentAdapter
) : DocumentDetector {

    override fun detect(bgraRawImage: BgraRawImage): DocumentDetector.Result {
        val rawImage = Image2.tryCreate(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)

        val doc: ScoredQuad? = samDocumentAdapter.detectDocument(rawImage, detectionMode)

        val enhancedSize = ImageSize(rawImage.width, rawImage.height)

        val result = if (doc != null) {
            // Corners are computed against the width and height read back from rawImage.
            val cornerPoints = PointsToCorners.toCorners(doc.quad.points, enhancedSize)
            DocumentDetector.Result(cornerPoints, doc.quad.ratio, doc.score)
        } else {
            null
        }

        return result!!
    }

    companion object {
        /**
         * One mode value is shared by every detect call.
         */
        val detectionMode = DetectionMode(4)
    }
}
