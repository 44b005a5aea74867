/*
 * Extracts the passive-liveness-nearby attribute for a detected face by reusing
 * GlassesAndMaskEvaluator over its faceData, returning null when iFace raises an IFaceException.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.detection.DetectedFace
import com.bribetra.dot.face.quality.FaceAttribute

class DefaultPassiveLivenessEvaluator(
    private val iFaceAdapter: ConditionsMessageProvider,
    private val conditionsEvaluator: ConditionsEvaluator
) : FaceAttributeExtractor {

    constructor() : this(iFaceAdapter = IFaceConditionsAdapter(), ConditionsAllPassed())

    override fun extract(detectedFace: DetectedFace): FaceAttribute? {
        return GlassesAndMaskEvaluator(
            detectedFace.faceData,
            iFaceAdapter,
            conditionsEvaluator
        ).evaluatePassiveLivenessNearby()
    }
}
