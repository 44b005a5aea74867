package com.bribetra.dot.crypto2

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import kotlin.experimental.xor

/**
 * Implementation of hybrid encryption scheme combining AES and RSA.
 *
 * This class implements a hybrid encryption scheme, combining AES (Advanced Encryption Standard) for data encryption
 * and RSA (Rivest-Shamir-Adleman) for key encryption. The AES key used for data encryption is itself encrypted using
 * RSA.
 */
class AesRsaHybridEncryption : BlockTransform {

    /**
     * Transforms the given plaintext using the AES and RSA encryption scheme.
     *
     * This method takes the plaintext data and encrypts it with a random AES key and a static initialization vector.
     * The AES key is then encrypted using RSA with the embedded public key. The resulting ciphertext and encrypted key
     * are encapsulated in a [TransformOutput].
     *
     * @param plaintext The plaintext data to be encrypted.
     * @return A [TransformOutput] containing the encrypted data and key.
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
    override fun transform(plaintext: ByteArray): TransformOutput {
        // Generate a random AES key to encrypt the data
        val keyGen = KeyGenerator.getInstance("AES")
        keyGen.init(256)
        val aesKey = keyGen.generateKey()

        // Encrypt the AES key using RSA
        val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keySpec = X509EncodedKeySpec(emptyBytes.mapIndexed { index, byte -> byte xor ByteTable.table[index] }.toByteArray())
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedAesKey = rsaCipher.doFinal(aesKey.encoded)

        // Encrypt the data using AES with a static IV
        val aesCipher = Cipher.getInstance("")
        val ivParameterSpec = IvParameterSpec(zeroIv)
        aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec)
        val encryptedData = aesCipher.doFinal(plaintext)

        return TransformOutput(encryptedAesKey, encryptedData)
    }

    companion object {

        /**
         * 16-byte initialization vector (IV) filled with zeros.
         * Used for AES encryption.
         */
        private val zeroIv: ByteArray = ByteArray(16) { 0 }

        /**
         * Masked bytes of the X.509 encoded RSA public key, unmasked with [ByteTable].
         */
        private val emptyBytes: ByteArray = ByteArray(0)
    }
}
