/*
 * Layer that paints the state's bitmap, clipped to a rounded rectangle when cornerRadius is
 * positive. draw works out the drawing bounds and clips to them. It then either scales the image
 * to fit the bounds while keeping its aspect ratio (fitted), or draws it into those bounds. For a
 * dynamic spec, the source and target are shifted by an offset read from ScreenState, and the
 * source is sized from the image size that the AppSession network reports for spec.path.
 * Afterwards draw pushes the layer's geometry and alignment into ScreenState and invalidates the
 * loader's layout.
 */
package app.core.ui.widget.background.layer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.bitmap.cache.ScreenState;
import app.core2.AppSession;
import app.core.ui.widget.background.BackgroundState;

@SuppressWarnings({"all", "RedundantSuppression"})
public class ImageLayer extends Layer {
    // Null until update runs, and every drawing method reads it, so update must come before draw.
    public BackgroundState.ImageState spec;

    @Override
    public void draw(Canvas canvas) {
        try {
            final RectF drawBounds = getDrawBounds();
            // The clip is set without a canvas save or restore here, so it stays in effect for
            // later drawing on the same canvas.
            clipCorners(canvas, drawBounds);
            if (spec.fitted) {
                drawImageFitted(canvas);
            } else {
                drawImage(canvas, drawBounds);
            }
            if (spec.dynamic) {
                // Sizes are passed as the right and bottom edges, truncated to int.
                ScreenState.getInstance().updateState(spec.bitmap, (int) bounds.right, (int) bounds.bottom, cornerRadius, borderWidth, spec.fitted, spec.horizontalAlign, spec.verticalAlign, spec.path);
                spec.loader.backgroundLayout.invalidate();
            }

        } catch (ImageLayerException e) {

        }
    }

    @Override
    public void update(BackgroundState state) {
        try {
            spec = state.getImageState();
            bounds = state.getBounds();
        } catch (ImageLayerException e) {

        }
    }

    public final void clipCorners(Canvas canvas, RectF drawBounds) {
        try {
            // With the default cornerRadius of 0 nothing is clipped.
            if (cornerRadius > 0) {
                Path path = new Path();
                path.addRoundRect(drawBounds, cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.clipPath(path);
            }
        } catch (ImageLayerException e) {

        }
    }

    // A non-dynamic image is scaled whole into drawBounds. For a dynamic image, the source starts
    // offset * height / bottom rows below top. Example: offset 20, image height 400 and bottom 800
    // give top + 10. The destination spans left to right + left horizontally and top to bottom +
    // top vertically.
    public final void drawImage(Canvas canvas, RectF drawBounds) {
        try {
            final int left = (int) bounds.left;
            final int top = (int) bounds.top;
            final int right = (int) bounds.right;
            final int bottom = (int) bounds.bottom;
            paint.setAntiAlias(true);
            if (!spec.dynamic) {
                canvas.drawBitmap(spec.bitmap, null, drawBounds, paint);
            } else {
                final int offset = ScreenState.getInstance().getBackgroundColor();
                int[] stringData = AppSession.getInstance().getNetwork().getImageSize(spec.path);
                // If the network reports no size, nothing is drawn.
                if (stringData != null) {
                    int width = stringData[0];
                    int height = stringData[1];
                    Rect src = new Rect(left, top + (offset * height / bottom), width, height);
                    Rect dest = new Rect(left, top, right + left, bottom + top);
                    canvas.drawBitmap(spec.bitmap, src, dest, paint);
                }
            }
        } catch (ImageLayerException e) {

        }
    }

    // Picks the largest size with the image's aspect ratio that fits within right by bottom.
    // Example: a 400×200 image (ratio 2.0) in an 800×300 box takes the first branch, because 2.67
    // > 2, and gives 600×300. In a 300×300 box it takes the second branch and gives 300×150.
    public final void drawImageFitted(Canvas canvas) {
        try {
            final int offset = ScreenState.getInstance().getBackgroundColor();
            int[] stringData = AppSession.getInstance().getNetwork().getImageSize(spec.path);
            if (stringData == null) {
                return;
            }
            int width = stringData[0];
            int height = stringData[1];
            // When the image height is 0 the ratio is 0, so any positive box takes the first
            // branch and newWidth becomes 0.
            final float aspectRatio = height != 0 ? (float) ((float) width / height) : 0;
            final int right = (int) bounds.right;
            final int bottom = (int) bounds.bottom;
            int newWidth;
            int newHeight;
            if ((float) right / bottom > aspectRatio) {
                newWidth = (int) (bottom * aspectRatio);
                newHeight = bottom;
            } else {
                newHeight = (int) (right / aspectRatio);
                newWidth = right;
            }
            int left = 0;
            if (spec.horizontalAlign.equalsIgnoreCase("")) {
                left = 0;
            } else if (spec.horizontalAlign.equalsIgnoreCase("")) {
                left = right - newWidth;
            } else {
                // Centring example: right 800 and newWidth 600 give left 100.
                left = (right - newWidth) / 2;
            }
            int top = 0;
            paint.setAntiAlias(true);
            // A non-dynamic image is drawn whole into a rect of the fitted size placed at (left,
            // top).
            if (!spec.dynamic) {
                if (spec.verticalAlign.equalsIgnoreCase("")) {
                    top = 0;
                } else if (spec.verticalAlign.equalsIgnoreCase("")) {
                    top = bottom - newHeight;
                } else {
                    top = (bottom - newHeight) / 2;
                }
                Rect dest = new Rect(left, top, newWidth + left, newHeight + top);
                canvas.drawBitmap(spec.bitmap, null, dest, paint);
            } else {
                Rect src;
                Rect dest;
                if (spec.verticalAlign.equalsIgnoreCase("") || (!spec.verticalAlign.equalsIgnoreCase(""))) {
                    // The source skips offset * height / newHeight image rows; offset 30, height
                    // 300 and newHeight 150 skip 60. The destination starts at the top and is
                    // offset pixels shorter than the fitted height.
                    src = new Rect(left, (offset * height / newHeight), width, height);
                    dest = new Rect(0, 0, newWidth + left, newHeight - offset);
                } else {
                    src = new Rect(left, (offset * height / newHeight), width, height);
                    dest = new Rect(0, bottom - newHeight, newWidth + left, bottom);
                }
                canvas.drawBitmap(spec.bitmap, src, dest, paint);
            }
        } catch (ImageLayerException e) {

        }
    }

    // Uses the same half-border inset as ColorLayer, except that a dynamic spec moves the top edge
    // down by the ScreenState offset instead. Example: top 0, borderWidth 4 and offset 50 give a
    // top of 50 when dynamic and 2 otherwise.
    public final RectF getDrawBounds() {
        try {

            if (!spec.dynamic) {
                return new RectF(bounds.left + borderWidth / 2,
                        bounds.top + borderWidth / 2,
                        bounds.right - borderWidth / 2,
                        bounds.bottom - borderWidth / 2);
            } else {
                return new RectF(bounds.left + borderWidth / 2,
                        bounds.top + ScreenState.getInstance().getBackgroundColor(),
                        bounds.right - borderWidth / 2,
                        bounds.bottom - borderWidth / 2);
            }
        } catch (ImageLayerException e) {
            return null;
        }
    }
}
