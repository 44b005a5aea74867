/*
 * Draws a BorderSpec into a 20 by 20 transparent bitmap and reads single pixels. A pixel inside a
 * side's width must carry that side's colour, and any pixel the border leaves alone stays 0.
 */
package app.border;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A border spec drawn on a canvas: its sides in their colours, the inside left clear. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderRendererTest {

    /**
     * Calls configure before drawBorder and passes the full bitmap size. Untouched pixels of a new
     * ARGB_8888 bitmap read 0.
     */
    private static Bitmap draw(BorderSpec spec) {
        BorderRenderer renderer = new BorderRenderer();
        renderer.configure(spec);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        renderer.drawBorder(new Canvas(bitmap), 20, 20);
        renderer.reset();
        return bitmap;
    }

    @Test
    public void uniformBorderFramesTheWholeRect() {
        BorderSpec spec = new BorderSpec();
        spec.leftWidth = spec.rightWidth = spec.topWidth = spec.bottomWidth = 4;
        spec.leftColor = spec.rightColor = spec.topColor = spec.bottomColor = Color.RED;
        Bitmap bitmap = draw(spec);
        // With all four widths at 4, x=1 lies in the left band and x=18 in the right band. The
        // centre at (10,10) is 6 pixels away from every edge.
        assertEquals(Color.RED, bitmap.getPixel(1, 10));
        assertEquals(Color.RED, bitmap.getPixel(18, 10));
        assertEquals(0, bitmap.getPixel(10, 10));
    }

    @Test
    public void plainBorderDrawsEachSideInItsOwnColour() {
        BorderSpec spec = new BorderSpec();
        spec.leftWidth = 3;
        spec.leftColor = Color.BLUE;
        spec.bottomWidth = 2;
        spec.bottomColor = Color.GREEN;
        BorderRenderer renderer = new BorderRenderer();
        renderer.configure(spec);
        // Left is 3 and bottom is 2, and the expected width is the larger of the two. Offset Y is
        // expected to follow the left width and offset X the bottom width.
        assertEquals(3, renderer.getBorderWidth());
        assertEquals(3, renderer.getOffsetY());
        assertEquals(2, renderer.getOffsetX());
        Bitmap bitmap = draw(spec);
        assertEquals(Color.BLUE, bitmap.getPixel(1, 5));
        // y=19 is the last row, inside the 2-pixel bottom band. The right side has width 0, so
        // (18,5) stays clear.
        assertEquals(Color.GREEN, bitmap.getPixel(10, 19));
        assertEquals(0, bitmap.getPixel(18, 5));
    }
}
