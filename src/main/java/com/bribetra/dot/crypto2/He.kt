package com.bribetra.dot.crypto2

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Hybrid encryptor.
 */
interface He {
    /**
     * Performs hybrid encryption of provided [ByteArray].
     *
     * @param plaintext Plaintext to be encrypted.
     * @return Encrypted package.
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
    fun e(plaintext: ByteArray): Em
}
