package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import app.ui.anchor.AnchorSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of issue 5: the scroll and slide panels and the carousel, created as the component that would show them
 * does (it is not in the tree), measured and laid out with the sizes their attributes give. The slide panel's
 * alignments are hidden words, so its sides get an empty one (top, left); the carousel stops at a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelLayoutTest {

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void scrollPanelTakesTheWidthGivenAndItsPanelsFixedHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PercentTableLayout2 table = new PercentTableLayout2(activity);
        table.setRoot(true);
        PercentageTableRow row = new PercentageTableRow(activity);
        row.setHeightPercentage(50);
        row.setPercentagesCellsWidth(new int[] {100});
        table.addView(row);
        ScrollPanel panel = new ScrollPanel(activity);
        panel.setPanelView(table);
        panel.setWidthPercentage(50);
        panel.setFixedHeight(300);

        panel.measure(exactly(400), exactly(600));
        panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());

        assertEquals(400, panel.getMeasuredWidth());
        assertEquals(300, panel.getMeasuredHeight());
        assertEquals(200, table.getMeasuredWidth());
        assertEquals(150, row.getMeasuredHeight());
        assertEquals(200, table.getWidth());
    }

    @Test
    public void slidingLayoutTakesItsFrontViewsSizeAndSlidesWithinItsOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingLayout sliding = new SlidingLayout(activity);
        StyledLinearLayout front = new StyledLinearLayout(activity);
        front.setFixedHeight(80);
        StyledLinearLayout back = new StyledLinearLayout(activity);
        for (StyledLinearLayout side : new StyledLinearLayout[] {front, back}) {
            side.setComponentVerticalAlignment("");
            side.setComponentInnerAlignment("");
        }
        sliding.addView(front);
        sliding.addView(back);
        sliding.setOffsetConfig(25, 0, AnchorSide.HORIZONTAL);

        sliding.measure(exactly(400), exactly(600));
        sliding.layout(0, 0, sliding.getMeasuredWidth(), sliding.getMeasuredHeight());

        assertEquals(400, sliding.getMeasuredWidth());
        assertEquals(80, sliding.getMeasuredHeight());
        assertEquals(400, front.getWidth());
        assertEquals(80, front.getHeight());
        assertEquals(400, back.getWidth());
        assertEquals(-100, sliding.minX);
        assertEquals(0, sliding.maxX);
    }

    /** The constructor reads its loading text from a string resource whose name is hidden; no resource has it. */
    @Test
    public void carouselStopsAtItsHiddenLoadingText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(Resources.NotFoundException.class,
                () -> new CarouselView(activity, null, false, 0, 0.3, 0f, null));
    }
}
