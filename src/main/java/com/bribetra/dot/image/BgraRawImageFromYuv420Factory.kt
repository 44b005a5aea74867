/*
 * Contract for building a BgraRawImage from a v2 instance; DefaultBgraRawImageFromYuv420Factory
 * implements it.
 */
package com.bribetra.dot.image

import f.d.b.v2

interface BgraRawImageFromYuv420Factory {
    fun create(yuv420Image: v2): BgraRawImage
}
