/*
 * Same AnimationController contract as AnimatedVectorDrawableAdapter, but for drawables of type c.
 * The constructor hands the compat callback straight to the drawable's method c. start and stop
 * forward directly, and clearAnimationCallbacks calls its method a.
 */
package com.bribetra.dot.autocapture;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import f.e0.a.a.c;

public final class CompatAnimationAdapter implements AnimationController {

    public final c drawable;

    public CompatAnimationAdapter(final c drawable,
                                  final Animatable2Compat.AnimationCallback callback) {
        this.drawable = drawable;

        drawable.c(callback);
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
        drawable.a();
    }
}
