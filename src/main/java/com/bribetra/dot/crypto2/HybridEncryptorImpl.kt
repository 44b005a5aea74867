package com.bribetra.dot.crypto2

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Implementation of [He] using hybrid encryption combining AES and RSA.
 *
 * This class implements hybrid encryption by combining AES (Advanced Encryption Standard) for data encryption
 * and RSA (Rivest-Shamir-Adleman) for key encryption. It uses AES to encrypt the plaintext, while the AES key
 * is encrypted using an RSA public key.
 *
 * @constructor Creates an instance of [HybridEncryptorImpl].
 *
 * @param hybridEncryption The implementation of the AES-RSA hybrid encryption.
 */
class HybridEncryptorImpl constructor(
    hybridEncryption: AesRsaHybridEncryption,
) : He {

    private val hybridEncryption: BlockTransform = hybridEncryption

    /**
     * Encrypts the given plaintext using the AES-RSA hybrid encryption scheme and returns an [Em] object.
     *
     * This method utilizes the [hybridEncryption] object to perform the encryption of the input plaintext.
     * The resulting ciphertext is encapsulated in an [Em] object, along with the encrypted AES key.
     *
     * @param plaintext The plaintext to be encrypted.
     * @return An [Em] containing the encrypted data and the encrypted AES key.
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
    override fun e(plaintext: ByteArray): Em {
        return hybridEncryption.transform(plaintext).toEncryptedPackage()
    }
}
