package com.bribetra.dot.face.commons.liveness.magnifeye

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Implementations may fail with any of the declared cryptographic exceptions, so callers must
 * handle failure rather than assume bytes are returned.
 */
interface ProtoContentFactory {
    /**
     * Creates Proto Content for MagnifEye from face images as byte array data.
     * @param distantFaceImageBytes the distant face image
     * @param mediumFaceImageBytes the medium distance face image
     * @param closeUpFaceImageBytes the close-up face image
     * @return Proto Content as an array of bytes
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun create(
        distantFaceImageBytes: ByteArray,
        mediumFaceImageBytes: ByteArray,
        closeUpFaceImageBytes: ByteArray
    ): ByteArray
}
