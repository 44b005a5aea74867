package com.bribetra.dot.face.commons.liveness.magnifeye

import com.bribetra.dot.crypto.EncryptedContentFactory
import com.bribetra.dot.crypto.HybridEncryptor
import com.bribetra.dot.crypto2.Hef

/**
 * Each create call builds a new factory, encryptor and Hef instance, and nothing is cached between
 * calls.
 */
object ProtoContentFactoryOfFactory {
    /**
     * Creates a [ProtoContentFactory] which encrypts content with a [HybridEncryptor].
     */
    fun create(): ProtoContentFactory =
        EncryptedContentFactory(HybridEncryptor(Hef.c()))
}
