// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat under its shrunk name (f.e0.a.a.c), as the app
// calls it: an Animatable2Compat drawable; c = registerAnimationCallback, a = clearAnimationCallbacks.
package f.e0.a.a;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public interface c extends Animatable2Compat {

    default void c(final Animatable2Compat.AnimationCallback callback) {
        registerAnimationCallback(callback);
    }

    default void a() {
        clearAnimationCallbacks();
    }
}
