package m0.b.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a component's load or call effect on its view (app.ui.component.ComponentBase,
 * app.guard.zeta.LoadEffectHandler). An effect is a list of steps "property:value" separated by ';',
 * each animating that float property of the view to the value (AnimatorUtils.animateProperty); the steps
 * play together. A view that is an AnimationListener hears the start and the end. A step that does not
 * read is left out.
 */
public final class EffectRunner {

    private EffectRunner() {
    }

    public static Animator run(View view, String effect) {
        return runEffect(view, effect);
    }

    public static Animator runEffect(View view, String effect) {
        if (view == null || effect == null || effect.trim().isEmpty()) {
            return null;
        }
        List<Animator> steps = new ArrayList<>();
        for (String step : effect.split(";")) {
            int colon = step.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            try {
                float value = Float.parseFloat(step.substring(colon + 1).trim());
                Animator animator = AnimatorUtils.animateProperty(view, step.substring(0, colon).trim(), value);
                if (animator != null) {
                    steps.add(animator);
                }
            } catch (NumberFormatException e) {
                // not a step
            }
        }
        if (steps.isEmpty()) {
            return null;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(steps);
        if (view instanceof AnimationListener) {
            final AnimationListener listener = (AnimationListener) view;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd();
                }
            });
        }
        set.start();
        return set;
    }
}
