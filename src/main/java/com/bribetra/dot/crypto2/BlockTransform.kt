package com.bribetra.dot.crypto2

/**
 * Transforms plaintext into an encrypted key and content.
 */
interface BlockTransform {

    fun transform(plaintext: ByteArray): TransformOutput
}
