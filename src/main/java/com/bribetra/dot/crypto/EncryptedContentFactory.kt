/*
 * Packs three face images into a MagnifEyeLivenessContent message, serializes it, passes the bytes
 * to HybridEncryptor.decrypt, and returns a serialized Content message. That message carries the
 * result's key as token, a fixed schema version, and the result's content as payload. The injected
 * encryptor is the only collaborator.
 */
package com.bribetra.dot.crypto

import com.google.protobuf.ByteString
import com.bribetra.dot.core.Content
import com.bribetra.dot.core.Image
import com.bribetra.dot.face.commons.liveness.magnifeye.MagnifEyeLivenessContent
import com.bribetra.dot.face.commons.liveness.magnifeye.ProtoContentFactory
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class EncryptedContentFactory(private val hybridEncryption: HybridEncryptor): ProtoContentFactory {

    /**
     * Schema version written into every Content that create produces; it is fixed at 1.
     */
    private val DEFAULT_VERSION = 1

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun create(
        distantFaceImageBytes: ByteArray,
        mediumFaceImageBytes: ByteArray,
        closeUpFaceImageBytes: ByteArray
    ): ByteArray {
        // Images are added in the order distant, medium, close-up, so anything that reads the
        // repeated image field by index depends on this order. Each input array is copied into its
        // own ByteString.
        val proto = MagnifEyeLivenessContent.newBuilder()
            .setDefaultVersion()
            .addImagesFromBuilder(Image.newBuilder().setBytes(ByteString.copyFrom(distantFaceImageBytes)))
            .addImagesFromBuilder(Image.newBuilder().setBytes(ByteString.copyFrom(mediumFaceImageBytes)))
            .addImagesFromBuilder(Image.newBuilder().setBytes(ByteString.copyFrom(closeUpFaceImageBytes)))
            .build() as MagnifEyeLivenessContent

        // decrypt receives the serialized proto, and its EncryptedMessage result supplies both the
        // token and the payload below. Any of the declared crypto exceptions propagate to the
        // caller.
        val encrypted = hybridEncryption.decrypt(proto.toByteArray())

        return Content.newBuilder()
            .setToken(ByteString.copyFrom(encrypted.key))
            .setSchemaVersion(DEFAULT_VERSION)
            .setBytes(ByteString.copyFrom(encrypted.content))
            .build()
            .toByteArray()
    }


}
