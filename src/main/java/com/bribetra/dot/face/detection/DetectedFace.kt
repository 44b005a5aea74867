package com.bribetra.dot.face.detection

import com.bribetra.dot.autocapture.FaceInfoSource
import com.bribetra.dot.face.image.BgrRawImage
import com.bribetra.dot.face.quality.FaceAspects
import com.bribetra.dot.face.quality.FaceAttribute
import com.bribetra.dot.face.quality.FaceQuality
import com.bribetra.dot.face.quality.FaceQualityQuery
import com.bribetra.dot.face.similarity.Template

/**
 * A face found by detection, with the source image and methods for templates, quality, aspects and
 * liveness.
 */
interface DetectedFace {

    /**
     * Detection confidence as reported for this face.
     */
    val confidence: Double

    /**
     * Returns reference to source image
     */
    val image: BgrRawImage

    /**
     * Creates a facial biometric template of this face.
     */
    fun createTemplate(): Template

    /**
     * Creates a full frontal image of this face.
     */
    fun createFullFrontalImage(): BgrRawImage

    /**
     * Evaluates face quality.
     */
    fun evaluateFaceQuality(): FaceQuality

    /**
     * Evaluates face quality according to given [faceQualityQuery].
     */
    fun evaluateFaceQuality(faceQualityQuery: FaceQualityQuery): FaceQuality

    /**
     * Extracts face aspects from this face.
     */
    fun evaluateFaceAspects(): FaceAspects

    /**
     * May return null, so callers must handle a missing liveness result.
     */
    fun evaluatePassiveLiveness(): FaceAttribute?

    /**
     * Source data of this face.
     */
    val faceData: FaceInfoSource
}
