/*
 * Picks an AnimationController for a drawable. From API 23 (M) up, an AnimatedVectorDrawable gets
 * AnimatedVectorDrawableAdapter; otherwise an instance of c gets CompatAnimationAdapter. Any other
 * drawable raises IllegalArgumentException, and a null one raises NullPointerException from
 * getClass.
 */
package com.bribetra.dot.autocapture;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import f.e0.a.a.c;

public final class AnimationAdapterFactory {

    public static AnimationController wrap(final Drawable drawable,
                                           final Animatable2Compat.AnimationCallback callback) {
        // Animatable2 callbacks exist only from API 23. On older devices an AnimatedVectorDrawable
        // falls through to the c check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable instanceof AnimatedVectorDrawable) {
            return new AnimatedVectorDrawableAdapter((AnimatedVectorDrawable)drawable, callback);
        } else if (drawable instanceof c) {
            return new CompatAnimationAdapter((c)drawable, callback);
        }
        throw new IllegalArgumentException("Unsupported Drawable subclass: " + drawable.getClass());
    }
}
