/*
 * Paints a BackgroundState through its colour and gradient layers onto a 20 by 20 bitmap with
 * native graphics and reads pixels back. Each test fills the state, hands it to a layer through
 * the draw helper, and checks which pixels were painted and in what colour.
 */
package app.core.ui.widget.background.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import app.core.ui.widget.background.BackgroundState;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A background's colour and gradient, drawn by their layers within the state's bounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundLayersTest {

    /**
     * update runs before draw so the layer holds the state's colours and bounds when it paints. A
     * fresh ARGB_8888 bitmap starts transparent, so any pixel the layer does not touch reads as 0.
     */
    private static Bitmap draw(Layer layer, BackgroundState state) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        layer.update(state);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void colourFillsTheBoundsOnly() {
        BackgroundState state = new BackgroundState();
        // A new state has no colour until setColor is called.
        assertFalse(state.hasColor());
        state.setColor(Color.GREEN);
        // The bounds cover only the left half (x 0 to 10) of the 20-pixel bitmap. So x 5 must be
        // green and x 15 must stay 0.
        state.setBounds(new RectF(0, 0, 10, 20));
        assertTrue(state.hasColor());
        Bitmap bitmap = draw(new ColorLayer(), state);
        assertEquals(Color.GREEN, bitmap.getPixel(5, 10));
        assertEquals(0, bitmap.getPixel(15, 10));
    }

    @Test
    public void aParsedGradientRunsFromTheStartColourToTheEndColour() {
        BackgroundState state = new BackgroundState();
        state.setGradient(BackgroundGradient.parse("vertical"), Color.RED, Color.BLUE);
        state.setBounds(new RectF(0, 0, 20, 20));
        assertTrue(state.hasGradient());
        Bitmap vertical = draw(new GradientLayer(), state);
        // With a red-to-blue vertical gradient the top row is mostly red and the bottom row (y 19)
        // mostly blue. The limit of 200 out of 255 allows for blending at the edge pixels.
        assertTrue(Color.red(vertical.getPixel(10, 0)) > 200);
        assertTrue(Color.blue(vertical.getPixel(10, 19)) > 200);

        // Upper-case input parses to the horizontal direction, so the name is matched regardless
        // of case.
        state.setGradient(BackgroundGradient.parse("HORIZONTAL"), Color.RED, Color.BLUE);
        Bitmap horizontal = draw(new GradientLayer(), state);
        assertTrue(Color.red(horizontal.getPixel(0, 10)) > 200);
        assertTrue(Color.blue(horizontal.getPixel(19, 10)) > 200);

        // An unknown direction name leaves the state without a gradient, even though a valid
        // gradient was set just before.
        state.setGradient(BackgroundGradient.parse("diagonal"), Color.RED, Color.BLUE);
        assertFalse(state.hasGradient());
    }
}
