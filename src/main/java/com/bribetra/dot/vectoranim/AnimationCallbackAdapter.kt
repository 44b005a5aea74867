/*
 * Lets an AndroidX Animatable2Compat callback be registered on a platform drawable. The platform
 * API only accepts Animatable2.AnimationCallback, so this class passes each start and end event on
 * to the wrapped callback.
 */
package com.bribetra.dot.vectoranim

import android.annotation.TargetApi
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

@TargetApi(23)
internal class AnimationCallbackAdapter(private val callback: Animatable2Compat.AnimationCallback) :
    Animatable2.AnimationCallback() {


    /**
     * Called when the animation starts.
     */
    override fun onAnimationStart(drawable: Drawable) {
        callback.onAnimationStart(drawable)
    }

    /**
     * Called when the animation ends.
     */
    override fun onAnimationEnd(drawable: Drawable) {
        callback.onAnimationEnd(drawable)
    }
}
