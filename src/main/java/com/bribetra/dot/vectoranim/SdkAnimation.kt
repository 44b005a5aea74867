/*
 * Wraps a platform AnimatedVectorDrawable on API 23 and above. start, stop and
 * clearAnimationCallbacks go straight to the drawable.
 */
package com.bribetra.dot.vectoranim

import android.annotation.TargetApi
import android.graphics.drawable.AnimatedVectorDrawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bribetra.dot.ui.animation.Animation

@TargetApi(23)
internal class SdkAnimation(
    private val drawable: AnimatedVectorDrawable,
    callback: Animatable2Compat.AnimationCallback?
) : Animation {

    init {

        // Registers a callback only when one is given. The compat callback is wrapped in an
        // adapter first, because the platform drawable only takes its own callback type.
        callback?.let { drawable.registerAnimationCallback(wrapCallback(callback)) }
    }

    override fun start() {
        drawable.start()
    }

    override fun stop() {
        drawable.stop()
    }

    override fun clearAnimationCallbacks() {
        drawable.clearAnimationCallbacks()
    }

    @TargetApi(23)
    private fun wrapCallback(callback: Animatable2Compat.AnimationCallback): AnimationCallbackAdapter {
        return AnimationCallbackAdapter(callback)
    }
}
