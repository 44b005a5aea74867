/*
 * Base class for background layers, each with its own Paint, its last bounds, and a border width
 * and corner radius that start at 0. draw uses whatever update last stored.
 */
package app.core.ui.widget.background.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.core.ui.widget.background.BackgroundState;

public abstract class Layer {
    public final Paint paint = new Paint();
    public RectF bounds;
    public float borderWidth = 0;
    public float cornerRadius = 0;

    public abstract void draw(Canvas canvas);

    public abstract void update(BackgroundState state);
}
