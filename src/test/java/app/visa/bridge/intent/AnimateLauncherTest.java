package app.visa.bridge.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelvinex.SensoryBrandingView;

import java.time.Duration;
import java.util.Arrays;

import net.dorlevan.android.implementation.visa_sensoring.activity.AnimateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Job 16 of issue 11: the branding animation that the bridge's evaluator starts, plays and finishes. */
@RunWith(RobolectricTestRunner.class)
public class AnimateLauncherTest {

    @Test
    public void theLauncherStartsTheAnimationWithItsDelayClamped() {
        // as VisaBridge makes it for the activity that became ready
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        AnimateLauncher launcher = new AnimateLauncher(app);

        assertEquals(1, launcher.evaluate(null, Arrays.asList("", "", "", "", "", "soon"), null));
        assertNull(shadowOf(app).getNextStartedActivity());

        assertEquals(0, launcher.evaluate(null, Arrays.asList("", "true", "", "", "", "1000"), null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AnimateActivity.class.getName(), started.getComponent().getClassName());
        // the extras' names are hidden (all ""), so the last one put, the delay, is what stands: at least 2 s
        assertEquals(2000L, started.getExtras().getLong(""));
    }

    @Test
    public void theActivityPlaysTheAnimationHalfwayThroughAndFinishes() {
        // its layout is looked up by a hidden name, so the test hands it the view that the layout holds
        AnimateActivity activity = Robolectric.buildActivity(AnimateActivity.class).get();
        activity.brandingView = new SensoryBrandingView(activity);
        activity.startCountdown(4000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(activity.isFinishing());
        // at half the delay the animation starts; once it has played the activity finishes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500 + SensoryBrandingView.DURATION_MS + 100));
        assertTrue(activity.isFinishing());
    }
}
