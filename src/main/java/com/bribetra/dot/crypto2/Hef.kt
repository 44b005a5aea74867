package com.bribetra.dot.crypto2

/**
 * Factory object for creating [He].
 */
object Hef {
    /**
     * Creates [He].
     *
     * @return Instance of [He].
     */
    fun c(): He {
        val aesRsaHybridEncryption = AesRsaHybridEncryption()

        return HybridEncryptorImpl(
            aesRsaHybridEncryption
        )
    }
}
