package app.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of issue 5: the percent table of a static table component, measured with the sizes that its attributes give:
 * the root table takes its width share of what it is given, a row with a height share gets that share of the table's
 * height, and the table keeps only the height its rows used.
 */
@RunWith(RobolectricTestRunner.class)
public class PercentTableLayoutTest {

    @Test
    public void rowsTakeTheirShareAndTheTableItsWidthShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PercentTableLayout2 table = new PercentTableLayout2(activity);
        table.setRoot(true);
        table.setWidthPercentage(50);
        PercentageTableRow quarter = new PercentageTableRow(activity);
        quarter.setHeightPercentage(25);
        PercentageTableRow rest = new PercentageTableRow(activity);
        quarter.setPercentagesCellsWidth(new int[] {100});
        rest.setPercentagesCellsWidth(new int[] {100});
        table.addView(quarter);
        table.addView(rest);

        table.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));

        assertEquals(200, table.getMeasuredWidth());
        assertEquals(200, quarter.getMeasuredWidth());
        assertEquals(100, quarter.getMeasuredHeight());
        assertEquals(0, rest.getMeasuredHeight());
        assertEquals(100, table.getMeasuredHeight());
    }
}
