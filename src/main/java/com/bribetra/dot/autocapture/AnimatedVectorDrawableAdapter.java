/*
 * Adapts a platform AnimatedVectorDrawable to AnimationController by forwarding start, stop and
 * callback clearing to it. The constructor registers the caller's compat callback right away,
 * wrapped in a platform callback that relays start and end events. Events therefore flow from the
 * drawable to the compat callback with no further wiring.
 */
package com.bribetra.dot.autocapture;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimatedVectorDrawableAdapter implements AnimationController {

    public final AnimatedVectorDrawable drawable;

    public AnimatedVectorDrawableAdapter(final AnimatedVectorDrawable drawable,
                                         final Animatable2Compat.AnimationCallback callback) {
        this.drawable = drawable;

        drawable.registerAnimationCallback(toAnimationCallback(callback));
    }

    /**
     * Each call builds a new platform callback around the given compat one. The drawable the
     * platform reports is passed through unchanged.
     */
    public static Animatable2.AnimationCallback toAnimationCallback(final Animatable2Compat.AnimationCallback callback) {
        return new Animatable2.AnimationCallback() {

            @Override
            public void onAnimationEnd(final Drawable drawable) {
                callback.onAnimationEnd(drawable);
            }

            @Override
            public void onAnimationStart(final Drawable drawable) {
                callback.onAnimationStart(drawable);
            }
        };
    }

    @Override
    public final void start() {
        drawable.start();
    }

    @Override
    public final void stop() {
        drawable.stop();
    }

    @Override
    public final void clearAnimationCallbacks() {
        drawable.clearAnimationCallbacks();
    }
}
