/*
 * Checks how LayoutComponent resolves margins and padding: computeMargins merges fixed and
 * percentage margins against the static screen width, and applyPadding copies a Frame's sides only
 * when its last flag is set. Each test builds its own component from default geometry objects.
 */
package app.guard.zeta;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.geometry2.Color2;
import app.geometry2.LayoutParams;
import app.geometry2.Rect2;
import app.geometry2.Spacing;
import m0.b.y0.c3.geometry.Frame;
import net.dorlevan.VTAbstractActivity;

/** A flex container's margins: a fixed margin wins, an unset one (-1) falls back to its share of the screen width. */
public class LayoutComponentTest {

    @Test
    public void fixedMarginsWinAndUnsetOnesTakeTheirShareOfTheScreen() {
        // computeMargins reads this static, so it must be set first; with a width of 1000, the 2%
        // top share gives 20 and the 4% bottom share gives 40.
        VTAbstractActivity.screenWidth = 1000;
        LayoutComponent layout = new LayoutComponent(new Rect2(), new Spacing(), new LayoutParams(), new Color2());
        layout.setPercentageMargins(1f, 2f, 3f, 4f);
        // Fixed values are rounded rather than truncated, so 10.4 becomes 10 and 30.6 becomes 31,
        // while the two -1 entries leave top and bottom to their percentages.
        layout.setFixedMargins(10.4f, -1f, 30.6f, -1f);
        layout.computeMargins();
        assertEquals(10, layout.getMeasuredLeftMargin());
        assertEquals(20, layout.getMeasuredTopMargin());
        assertEquals(31, layout.getMeasuredRightMargin());
        assertEquals(40, layout.getMeasuredBottomMargin());
    }

    @Test
    public void paddingTakesTheSidesOfTheResolvedFrameOnlyWhenGiven() {
        LayoutComponent layout = new LayoutComponent(new Rect2(), new Spacing(), new LayoutParams(), new Color2());
        // Frame(top, right, bottom, left, ...) as SizeResolver builds it
        layout.applyPadding(new Frame(2, 3, 4, 1, 6, 4, false));
        // With the flag false the frame is ignored and the padding stays at its initial 0.
        assertEquals(0, layout.getMeasuredLeftPadding());
        layout.applyPadding(new Frame(2, 3, 4, 1, 6, 4, true));
        assertEquals(1, layout.getMeasuredLeftPadding());
        assertEquals(2, layout.getMeasuredTopPadding());
        assertEquals(3, layout.getMeasuredRightPadding());
        assertEquals(4, layout.getMeasuredBottomPadding());
    }
}
