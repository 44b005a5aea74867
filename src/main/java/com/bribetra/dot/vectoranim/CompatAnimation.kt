package com.bribetra.dot.vectoranim

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bribetra.dot.ui.animation.Animation

internal class CompatAnimation(
    private val drawable: AnimatedVectorDrawableCompat,
    callback: Animatable2Compat.AnimationCallback?
) :
    Animation {

    init {
        callback?.let {
            drawable.registerAnimationCallback(callback)
        }
    }

    /**
     * Starts the animation of the drawable.
     */
    override fun start() {
        drawable.start()
    }

    /**
     * Stops the animation of the drawable.
     */
    override fun stop() {
        drawable.stop()
    }

    /**
     * Clears all the animation callbacks registered on the drawable.
     */
    override fun clearAnimationCallbacks() {
        drawable.clearAnimationCallbacks()
    }
}
