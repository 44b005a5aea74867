/*
 * Checks that AlignedLinearLayout measures to the total width of its children and the height of
 * the tallest one. It also checks that layout places each child right after the one before it,
 * with no gap.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of placed components: measured to the width its children take, laid out one after the other. */
@RunWith(RobolectricTestRunner.class)
public class AlignedLinearLayoutTest {

    @Test
    public void measuresToItsChildrenAndPlacesThemSideBySide() {
        Context context = RuntimeEnvironment.getApplication();
        AlignedLinearLayout row = new AlignedLinearLayout(context);
        AutoFitTextView first = new AutoFitTextView(context);
        first.setText("first");
        AutoFitTextView second = new AutoFitTextView(context);
        second.setText("second label");
        row.addView(first);
        row.addView(second);

        // The row is offered exactly 400 pixels of width, yet it is expected to measure to the sum
        // of its children's widths rather than to 400.
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());

        assertTrue(first.getMeasuredWidth() > 0);
        assertEquals(first.getMeasuredWidth() + second.getMeasuredWidth(), row.getMeasuredWidth());
        // The row's height is the taller of the two children's heights.
        assertEquals(Math.max(first.getMeasuredHeight(), second.getMeasuredHeight()), row.getMeasuredHeight());
        // The first child starts at 0, so the second child's left edge equals the first child's
        // width: the two sit side by side with no gap.
        assertEquals(first.getMeasuredWidth(), second.getLeft());
    }
}
