/*
 * Reads a Serializable from a Bundle across Android versions, returning null when the key is
 * absent.
 */
package com.bribetra.dot.core.android.content

import android.os.Build
import android.os.Bundle
import java.io.Serializable

internal inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? {
    // API 33 adds the class-checked getter; older versions return an untyped value, which the
    // reified cast to T? then checks.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key)
    } as T?
}
