package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Keyframe values between and at the keyframes, with and without an evaluator, and run on a view. */
@RunWith(RobolectricTestRunner.class)
public class KeyframeSetTest {

    @Test
    public void floatKeyframesInterpolateBetweenTheirNeighbours() {
        KeyframeSet set = KeyframeSet.ofFloat(0f, 10f, 30f);
        assertEquals(5f, (Float) set.getValue(0.25f), 1e-4);
        assertEquals(20f, (Float) set.getValue(0.75f), 1e-4);
        assertEquals(30f, (Float) set.getValue(1f), 1e-4);
    }

    @Test
    public void evaluatorComputesTheInBetweenValues() {
        KeyframeSet set = KeyframeSet.ofFloat(10f, 30f);
        set.setEvaluator(new FloatEvaluator());
        assertEquals(15f, (Float) set.getValue(0.25f), 1e-4);
        assertEquals(Integer.valueOf(25), new IntEvaluator().evaluate(0.5f, 10, 40));
    }

    /**
     * Job 6 of issue 5: nothing in the tree runs the keyframes on a view, so the test drives them as a view
     * animation would: the running animation's fraction picks the keyframe value that becomes the view's
     * translation, up to the middle keyframe and back to the last.
     */
    @Test
    public void keyframesMoveAViewAsTheAnimationRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        KeyframeSet set = KeyframeSet.ofFloat(0f, 100f, 40f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> view.setTranslationX((Float) set.getValue(a.getAnimatedFraction())));

        ShadowChoreographer.setPaused(true);
        animator.start();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        float quarter = view.getTranslationX();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        float half = view.getTranslationX();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals(50f, quarter, 4f);
        assertEquals(100f, half, 4f);
        assertEquals(40f, view.getTranslationX(), 1e-4);
        assertFalse(animator.isRunning());
    }
}
