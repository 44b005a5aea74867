/*
 * Turns a Drawable into an Animation by picking a wrapper from the Android release and the
 * drawable's runtime type. create is the only public entry. It checks the platform
 * AnimatedVectorDrawable first, and only on API 23 and above; otherwise it checks the AndroidX
 * compat class. The private helpers cast without checking, so they are only safe to call after
 * create's tests. The optional callback is passed through unchanged to the chosen wrapper.
 */
package com.bribetra.dot.ui.animation

import android.annotation.TargetApi
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bribetra.dot.vectoranim.CompatAnimation
import com.bribetra.dot.vectoranim.SdkAnimation

internal object AnimationFactory {

    /**
     * Only reached from create after the SDK_INT >= 23 check, which the platform callback API
     * requires.
     */
    @TargetApi(23)
    private fun createAndroidSdkAnimation(
        drawable: Drawable,
        callback: Animatable2Compat.AnimationCallback?
    ): SdkAnimation {

        return SdkAnimation(drawable as AnimatedVectorDrawable, callback)
    }

    private fun createAndroidXAnimation(
        drawable: Drawable,
        callback: Animatable2Compat.AnimationCallback?
    ): CompatAnimation {

        return CompatAnimation(drawable as AnimatedVectorDrawableCompat, callback)
    }

    fun create(
        drawable: Drawable,
        callback: Animatable2Compat.AnimationCallback? = null
    ): Animation {

        return when {

            // Branch order matters: a platform AnimatedVectorDrawable on a release below 23 fails
            // this test, is not a compat instance, and so falls to the exception.
            Build.VERSION.SDK_INT >= 23 && drawable is AnimatedVectorDrawable -> {
                createAndroidSdkAnimation(drawable, callback)
            }

            drawable is AnimatedVectorDrawableCompat -> {
                createAndroidXAnimation(drawable, callback)
            }

            else -> {
                // Any other Drawable, such as a plain VectorDrawable, is rejected here, and the
                // message names its concrete class.
                throw IllegalArgumentException("Unsupported Drawable subclass: ${drawable::class.java}")
            }
        }
    }
}
