/*
 * Detects faces in one still image. It first checks that the detection module is active, then
 * wraps the image bytes for a FaceHandler and runs detection with the image's minimum and maximum
 * face sizes and the maxFaces limit. Every face found is turned into a TrackedFace, which gets its
 * own extractor and evaluators and keeps a reference to the original image.
 */
package com.bribetra.dot.face.detection

import com.bribetra.dot.autocapture.DefaultFaceQualityEvaluator
import com.bribetra.dot.autocapture.DefaultPassiveLivenessEvaluator
import com.bribetra.dot.autocapture.FaceHandlerFactory
import com.bribetra.dot.autocapture.FaceWrapper
import com.bribetra.dot.autocapture.ModuleCategoryChecks
import com.bribetra.dot.autocapture.TrackedFace
import com.bribetra.dot.face.image.BgrRawImage
import com.bribetra.dot.face.image.FaceImage
import com.bribetra.dot.face.modules.DotFaceModuleCategory
import com.bribetra.dot.face.quality.FaceAspectsExtractor
import com.bribetra.iface.FaceHandler
import image.buffer.RgbImage

class DefaultFaceDetector : FaceDetector {
    override fun detect(image: FaceImage, maxFaces: Int): List<DetectedFace> {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.DETECTION)
        val rawImage: BgrRawImage? = image.image
        // A null image fails fast with IllegalArgumentException before any handler is created.
        require(rawImage != null) { "'bgrRawImage' must not be null" }
        val img = RgbImage(rawImage.size.width, rawImage.size.height, rawImage.bytes)
        var handler: FaceHandler?
        synchronized(FaceHandlerFactory::class.java) {
            handler = FaceHandlerFactory.create(null)
        }
        val faces = handler!!.detect(
            img,
            image.minFaceSizePixels.toFloat(),
            image.maxFaceSizePixels.toFloat(),
            maxFaces
        )
        // When no faces are found, the loop adds nothing and an empty list is returned rather than
        // an error.
        val ret = ArrayList<DetectedFace>()
        for (face in faces) {
            val faceSample = FaceWrapper(face)
            ret.add(
                TrackedFace(
                    faceSample,
                    image.image,
                    FaceAspectsExtractor(),
                    DefaultFaceQualityEvaluator(),
                    DefaultPassiveLivenessEvaluator()
                )
            )
        }
        return ret
    }
}
