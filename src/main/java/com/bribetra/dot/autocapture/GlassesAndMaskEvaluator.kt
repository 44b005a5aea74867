/*
 * Evaluates glasses, mask and passive-liveness-nearby for one face, pairing the raw attribute
 * value with whether the face meets iFace's conditions for that attribute. On every call, each
 * method fetches the conditions string from the message provider, asks the conditions evaluator to
 * judge the face against it, then wraps value and flag together. An IFaceException from either the
 * conditions check or the attribute read makes that method return null.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.quality.FaceAttribute
import com.bribetra.dot.face.quality.Glasses
import com.bribetra.iface.IFaceException
import com.bribetra.iface.enums.ConditionsId
import com.bribetra.iface.enums.FaceAttributeId

class GlassesAndMaskEvaluator(
    private val faceAdapter: FaceInfoSource,
    private val iFaceAdapter: ConditionsMessageProvider,
    private val conditionsEvaluator: ConditionsEvaluator
) {
    /**
     * Unlike the other two methods, this one returns a Glasses built from the glass status value.
     */
    fun evaluateGlasses() = try {
        val preconditionsMet = conditionsEvaluator.allConditionsMet(
            faceAdapter,
            iFaceAdapter.getMessage(ConditionsId.IFACE_CONDITIONS_ID_GLASS_STATUS)
        )
        Glasses.of(
            faceAdapter.getAttributeValue(FaceAttributeId.GLASS_STATUS),
            preconditionsMet
        )
    } catch (iFaceException: IFaceException) {
        null
    }

    fun evaluateMask() = try {
        val preconditionsMet = conditionsEvaluator.allConditionsMet(
            faceAdapter,
            iFaceAdapter.getMessage(ConditionsId.IFACE_CONDITIONS_ID_MASK)
        )
        FaceAttribute.of(
            faceAdapter.getAttributeValue(FaceAttributeId.MASK),
            preconditionsMet
        )
    } catch (iFaceException: IFaceException) {
        null
    }

    fun evaluatePassiveLivenessNearby(): FaceAttribute? = try {
        val preconditionsMet = conditionsEvaluator.allConditionsMet(
            faceAdapter,
            iFaceAdapter.getMessage(ConditionsId.IFACE_CONDITIONS_ID_PASSIVE_LIVENESS_NEARBY)
        )
        FaceAttribute.of(
            faceAdapter.getAttributeValue(FaceAttributeId.PASSIVE_LIVENESS_NEARBY),
            preconditionsMet
        )
    } catch (iFaceException: IFaceException) {
        null
    }
}
