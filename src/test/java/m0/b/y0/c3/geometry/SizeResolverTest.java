/*
 * Checks SizeResolver, which reads four spec strings against a parent's laid-out width into a
 * Frame. computeRectWithMargins adds a BorderRenderer's side widths to each side of that Frame.
 */
package m0.b.y0.c3.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import app.border.BorderRenderer;
import app.border.BorderSpec;

import m0.b.y0.z2.singletons.FallbackProvider;
import m0.b.y0.z2.singletons.InstanceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A widget's padding from its four style values against its parent's width, with its border's sides added. */
@RunWith(RobolectricTestRunner.class)
public class SizeResolverTest {

    /**
     * The parent is measured exactly and then laid out so that getWidth reports the given width,
     * which the percentages are taken of. Without the layout call the width would read 0.
     */
    private static FrameLayout parentOfWidth(int width) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, 100);
        return parent;
    }

    @Test
    public void percentOfParentWidthAndDpWithBorder() {
        SizeResolver resolver = new SizeResolver(InstanceProvider.getInstance(), FallbackProvider.getInstance());
        resolver.setSpecs("10%", "8", "", "5%");
        FrameLayout parent = parentOfWidth(200);

        // The specs map in top, right, bottom, left order against a width of 200. Top is 10% of
        // 200, which is 20. Right is 8. The empty bottom spec gives 0. Left is 5% of 200, which is
        // 10. The margin sums left and right (10 + 8 = 18), and the spacing sums top and bottom
        // (20 + 0 = 20).
        Frame frame = resolver.computeRect(parent);
        assertTrue(frame.isVisible());
        assertEquals(10, frame.getLeft());
        assertEquals(20, frame.getTop());
        assertEquals(8, frame.getRight());
        assertEquals(0, frame.getBottom());
        assertEquals(18, frame.getMargin());
        assertEquals(20, frame.getSpacing());

        BorderSpec spec = new BorderSpec();
        spec.leftWidth = 2;
        spec.rightWidth = 3;
        spec.topWidth = 4;
        spec.bottomWidth = 1;
        BorderRenderer border = new BorderRenderer();
        border.configure(spec);
        // Each border width is added to its side: left 10 + 2 = 12, top 20 + 4 = 24, right 8 + 3 =
        // 11, bottom 0 + 1 = 1, so the margin becomes 12 + 11 = 23.
        Frame bordered = resolver.computeRectWithMargins(parent, border);
        assertEquals(12, bordered.getLeft());
        assertEquals(24, bordered.getTop());
        assertEquals(11, bordered.getRight());
        assertEquals(1, bordered.getBottom());
        assertEquals(23, bordered.getMargin());
    }

    @Test
    public void noValuesGivenIsNotVisible() {
        SizeResolver resolver = new SizeResolver(InstanceProvider.getInstance(), FallbackProvider.getInstance());
        // The asserts show that a non-blank, unparseable value such as "x" yields 0 yet still
        // keeps the frame visible. When only null or blank values are given, the frame is not
        // visible.
        resolver.setSpecs(null, " ", "x", null);
        Frame frame = resolver.computeRectWithMargins(parentOfWidth(100), new BorderRenderer());
        assertEquals(0, frame.getMargin());
        assertEquals(0, frame.getSpacing());
        assertTrue(frame.isVisible());
        resolver.setSpecs(null, "", " ", null);
        assertFalse(resolver.computeRect(parentOfWidth(100)).isVisible());
    }
}
