/*
 * Holds one BackgroundState and three layers, and paints a background by passing that state into
 * the layers it turns on. The setters forward each value to the shared state. draw checks color,
 * gradient and image in that order, so a solid fill is painted first, the gradient goes over it
 * and the image goes on top. Every method catches BackgroundException and returns normally, so
 * callers never see it.
 */
package app.core.ui.widget.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.bridge8.ConfigurationLoader;
import app.core.ui.widget.background.layer.ColorLayer;
import app.core.ui.widget.background.layer.GradientLayer;
import app.core.ui.widget.background.layer.ImageLayer;
import app.core.ui.widget.background.layer.Layer;

public class BackgroundDrawer {
    /**
     * Created once in the constructor and never replaced, so values set before the first draw are
     * used by that draw.
     */
    public final BackgroundState state;
    public final Layer solidLayer = new ColorLayer();
    public final Layer imageLayer = new ImageLayer();
    public final Layer gradientLayer = new GradientLayer();

    public BackgroundDrawer() {
        this.state = new BackgroundState();
    }

    public void setName(String name) {
        try {
            state.setName(name);
        } catch (BackgroundException e) {
        }
    }

    /**
     * Each layer gets update immediately before its draw, because draw reads the color, bounds or
     * image spec that update copies from the state. A layer whose flag is off is skipped and keeps
     * whatever it last received.
     */
    public void draw(Canvas canvas) {
        try {
            if (state.hasColor()) {
                solidLayer.update(state);
                solidLayer.draw(canvas);
            }
            if (state.hasGradient()) {
                gradientLayer.update(state);
                gradientLayer.draw(canvas);
            }
            if (state.hasImage()) {
                imageLayer.update(state);
                imageLayer.draw(canvas);
            }
        } catch (BackgroundException e) {
        }
    }

    /**
     * A null result only means the state threw BackgroundException.
     */
    public Integer getBackgroundColor() {
        try {
            return state.getColorState().value;
        } catch (BackgroundException e) {
            return null;
        }
    }

    /**
     * Works like setRect with a new RectF built from the four edges in left, top, right, bottom
     * order.
     */
    public void setBounds(float left, float top, float right, float bottom) {
        try {
            state.setBounds(new RectF(left, top, right, bottom));
        } catch (BackgroundException e) {
        }
    }

    public void setRect(RectF bounds) {
        try {
            state.setBounds(bounds);
        } catch (BackgroundException e) {
        }
    }

    public void setVisible(boolean visible) {
        try {
            state.setVisible(visible);
        } catch (BackgroundException e) {
        }
    }

    public void setColor(Integer color) {
        try {
            state.setColor(color);
        } catch (BackgroundException e) {
        }
    }

    public void setGradient(BackgroundState.GradientState.BackgroundGradient gradient, Integer value, Integer key) {
        try {
            state.setGradient(gradient, value, key);
        } catch (BackgroundException e) {
        }
    }

    public void setImage(String path) {
        try {
            state.setImage(path);
        } catch (BackgroundException e) {
        }
    }

    public void setPattern(String pattern) {
        try {
            state.setPattern(pattern);
        } catch (BackgroundException e) {
        }
    }

    public void setBitmap(Bitmap bitmap) {
        try {
            state.setBitmap(bitmap);
        } catch (BackgroundException e) {
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            state.setEnabled(enabled);
        } catch (BackgroundException e) {
        }
    }

    public void setShape(ConfigurationLoader configurationLoader) {
        try {
            state.setShape(configurationLoader);
        } catch (BackgroundException e) {
        }
    }
}
