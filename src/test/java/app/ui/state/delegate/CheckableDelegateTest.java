/*
 * Checks that CheckableDelegate, set as a view's accessibility delegate, gates
 * performAccessibilityAction by its checked state. While unchecked, the action returns false and
 * the click listener does not run. While checked, the click passes through to the listener.
 */
package app.ui.state.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An unchecked delegate drops the accessibility actions of its view; a checked one lets them through. */
@RunWith(RobolectricTestRunner.class)
public class CheckableDelegateTest {

    @Test
    public void actionsRunOnlyWhileChecked() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        CheckableDelegate delegate = new CheckableDelegate();
        ViewCompat.setAccessibilityDelegate(view, delegate);

        delegate.setChecked(false);
        // While unchecked, the delegate refuses the click action, so the listener is not run.
        assertFalse(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(0, clicks[0]);

        delegate.setChecked(true);
        // Once checked, the same action reaches the view's click listener and returns true.
        assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(1, clicks[0]);
    }
}
