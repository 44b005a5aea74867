/*
 * Checks that a LockedGallery turns down a down event while its adapter is empty and accepts the
 * same event once the adapter holds items, by calling onDown directly.
 */
package app.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import app.core.CountableAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The carousel's gallery takes a touch only while its adapter holds items. */
@RunWith(RobolectricTestRunner.class)
public class LockedGalleryTest {

    /**
     * An ArrayAdapter that also implements CountableAdapter. The strings are copied into a fresh
     * ArrayList, so with no strings the adapter holds zero items.
     */
    static class Items extends ArrayAdapter<String> implements CountableAdapter {
        Items(Context context, String... items) {
            super(context, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(items)));
        }
    }

    @Test
    public void takesTouchesOnlyWithItems() {
        Context context = RuntimeEnvironment.getApplication();
        LockedGallery gallery = new LockedGallery(context);
        // One synthetic down event at (5, 5) serves both checks, because only the adapter changes
        // between them.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);

        // Zero items, so onDown must return false.
        gallery.setAdapter(new Items(context));
        assertFalse(gallery.onDown(down));

        // With three items the same event is accepted.
        gallery.setAdapter(new Items(context, "a", "b", "c"));
        assertTrue(gallery.onDown(down));
    }
}
