/*
 * Measures a TableScrollView that wraps an AlignedLinearLayout holding one 120 by 300 cell, first
 * under a height limit and then without one. It then scrolls the view and checks that, with
 * scrolling off, it neither intercepts nor handles a down event.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** A table in its scroll view: as tall as the table up to the height given, as wide as the table; touches pass only while scrolling is on. */
@RunWith(RobolectricTestRunner.class)
public class TableScrollViewTest {

    @Test
    public void measuresToItsTableWithinTheHeightGiven() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        AlignedLinearLayout table = new AlignedLinearLayout(context);
        IconBoxView cell = new IconBoxView(context);
        cell.setWidth(120);
        cell.setHeight(300);
        table.addView(cell);
        TableScrollView scroll = new TableScrollView(context);
        scroll.setTableView(table);

        // Under 150 AT_MOST the 300-high table is too tall, so the height is capped at 150. The
        // width follows the table's measured width.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.AT_MOST));
        assertEquals(table.getMeasuredWidth(), scroll.getMeasuredWidth());
        assertEquals(150, scroll.getMeasuredHeight());

        // UNSPECIFIED lifts the cap, so the scroll view measures to the table's full 300.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, scroll.getMeasuredHeight());
        // At 150 high over 300 of content the scroll range is 150, so scrolling to 100 is not
        // clamped.
        scroll.layout(0, 0, 120, 150);
        scroll.scrollTo(0, 100);
        assertEquals(100, scroll.getScrollY());

        // With scrolling off, the down event at (10, 10) must be neither intercepted nor handled.
        scroll.setScrollingEnabled(false);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(scroll.onInterceptTouchEvent(down));
        assertFalse(scroll.onTouchEvent(down));
    }
}
