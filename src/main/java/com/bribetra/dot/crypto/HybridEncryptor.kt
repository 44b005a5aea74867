/*
 * Adapts the He dependency to the Decryptor interface. decrypt hands its input to he.e and
 * repackages the k and c fields of the returned object as an EncryptedMessage. Apart from the
 * injected he, no state is kept.
 */
package com.bribetra.dot.crypto

import com.bribetra.dot.crypto2.He
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class HybridEncryptor(private val he: He) : Decryptor {

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * k becomes key and c becomes content; EncryptedContentFactory relies on that mapping to fill
     * its token and payload.
     */
    override fun decrypt(plaintext: ByteArray): EncryptedMessage {
        val encryptedBytes = he.e(plaintext)
        return EncryptedMessage(encryptedBytes.k, encryptedBytes.c)
    }

}
