package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize

/**
 * Adapts the document detection of the [samDocumentAdapter] to the [DocumentDetector] interface.
 *
 * @property [samDocumentAdapter] performs the document detection.
 */
class DocumentDetectorAdapter(
    private val samDocumentAdapter: SamDocumentAdapter
) : DocumentDetector {

    /**
     * When detectDocument returns null, the !! below throws NullPointerException instead of
     * returning a result.
     */
    override fun detect(bgraRawImage: BgraRawImage): DocumentDetector.Result {
        val rawImage = k.g.c.a.a.i.f_2.d(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)

        val doc: k.g.c.a.a.h.g_2? = samDocumentAdapter.detectDocument(rawImage, detectionMode)

        // Corner points are scaled against this size, which is taken from rawImage rather than
        // from bgraRawImage.
        val enhancedSize = ImageSize(rawImage.c(), rawImage.b())

        val result = if (doc != null) {
            val cornerPoints = PointsToCorners.toCorners(doc.a().b(), enhancedSize)
            DocumentDetector.Result(cornerPoints, doc.a().a(), doc.b())
        } else {
            null
        }

        return result!!
    }

    companion object {
        val detectionMode = k.g.c.a.a.h.f_2.e_4
    }
}
