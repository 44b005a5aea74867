/*
 * Rotates or mirrors the image held in input. Each public operation calls transform, which copies
 * input into an ARGB_8888 bitmap of width x height, builds a Matrix and writes the transformed
 * bitmap into out. setWidth, setHeight and setInput must be called before any operation.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

/**
 * The picker's rotation script: turns or mirrors the image of its input allocation (width x height)
 * into the output allocation.
 */
public class FormRegistry {

    public final RenderScript renderScript;
    public int width;
    public int height;
    public Allocation input;

    public FormRegistry(RenderScript renderScript) {
        this.renderScript = renderScript;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void rotate90(Allocation in, Allocation out) {
        transform(out, 90, 1, 1);
    }

    public void rotate180(Allocation in, Allocation out) {
        transform(out, 180, 1, 1);
    }

    public void rotate270(Allocation in, Allocation out) {
        transform(out, 270, 1, 1);
    }

    public void flipHorizontal(Allocation in, Allocation out) {
        transform(out, 0, -1, 1);
    }

    public void flipVertical(Allocation in, Allocation out) {
        transform(out, 0, 1, -1);
    }

    private void transform(Allocation out, int degrees, float scaleX, float scaleY) {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // input must hold exactly width x height ARGB_8888 pixels to fill the new bitmap.
        input.copyTo(source);
        Matrix matrix = new Matrix();
        // The rotation is applied before the scale; a scale of -1 mirrors that axis, so
        // flipHorizontal passes -1, 1.
        matrix.postRotate(degrees);
        matrix.postScale(scaleX, scaleY);
        // For 90 and 270 degrees the result is height x width (a 640x480 source gives 480x640), so
        // out must be sized for the turned image.
        out.copyFrom(Bitmap.createBitmap(source, 0, 0, width, height, matrix, false));
    }
}
