package com.bribetra.dot.image

import f.d.b.v2

/**
 * Simple factory for creating [Nv21Image] instances.
 *
 */
fun interface Nv21ImageFactory {
    fun create(source: v2): Nv21Image
}
