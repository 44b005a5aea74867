package app.core.ui.widget.background;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * What a component's background draws: a solid colour, a two-colour gradient and an image,
 * each drawn by its layer when set, within the bounds given.
 */
public class BackgroundState {

    public static class ColorState {
        public Integer value;
    }

    public static class GradientState {

        /** The direction in which the start colour turns into the end colour. */
        public enum BackgroundGradient {
            VERTICAL,
            HORIZONTAL;

            /** The gradient named by a configuration code, or null when the code names none. */
            public static BackgroundGradient parse(String code) {
                for (BackgroundGradient gradient : values()) {
                    if (gradient.name().equalsIgnoreCase(code)) {
                        return gradient;
                    }
                }
                return null;
            }
        }

        public BackgroundGradient gradient;
        public Integer startColor;
        public Integer endColor;
    }

    public static class ImageState {
        public String path;
        public Bitmap bitmap;
        public boolean fitted;
        public boolean dynamic;
        public String horizontalAlign = "";
        public String verticalAlign = "";
    }

    public String name;
    public RectF bounds = new RectF();
    public boolean visible = true;
    public boolean enabled = true;
    public final ColorState colorState = new ColorState();
    public final GradientState gradientState = new GradientState();
    public final ImageState imageState = new ImageState();

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasColor() {
        return visible && colorState.value != null;
    }

    public boolean hasGradient() {
        return visible && gradientState.gradient != null
                && gradientState.startColor != null && gradientState.endColor != null;
    }

    public boolean hasImage() {
        return visible && imageState.bitmap != null;
    }

    public ColorState getColorState() {
        return colorState;
    }

    public GradientState getGradientState() {
        return gradientState;
    }

    public ImageState getImageState() {
        return imageState;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setColor(Integer color) {
        colorState.value = color;
    }

    public void setGradient(GradientState.BackgroundGradient gradient, Integer startColor, Integer endColor) {
        gradientState.gradient = gradient;
        gradientState.startColor = startColor;
        gradientState.endColor = endColor;
    }

    public void setImage(String path) {
        imageState.path = path;
    }

    public void setBitmap(Bitmap bitmap) {
        imageState.bitmap = bitmap;
    }
}
