/*
 * Reads single attributes from a FaceInfoSource and converts them into FaceAttribute or
 * HeadPoseAttribute values. Any IFaceException becomes null, so callers can fill optional report
 * fields without handling errors.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.quality.FaceAttribute
import com.bribetra.dot.face.quality.HeadPoseAttribute
import com.bribetra.iface.IFaceException
import com.bribetra.iface.enums.FaceAttributeId

class FaceAttributeReader(private val faceAdapter: FaceInfoSource) {

    fun getFaceAttribute(faceAttributeId: FaceAttributeId): FaceAttribute? {
        return try {
            FaceAttribute.of(faceAdapter.getAttributeValue(faceAttributeId))
        } catch (iFaceException: IFaceException) {
            null
        }
    }

    /**
     * Reads through getAttribute, not getAttributeValue, and passes that result to
     * HeadPoseAttribute.of.
     */
    fun getHeadPoseAttribute(faceAttributeId: FaceAttributeId): HeadPoseAttribute? {
        return try {
            HeadPoseAttribute.of(faceAdapter.getAttribute(faceAttributeId))
        } catch (iFaceException: IFaceException) {
            null
        }
    }
}
