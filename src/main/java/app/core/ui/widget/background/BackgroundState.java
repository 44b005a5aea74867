package app.core.ui.widget.background;

import app.bridge8.ConfigurationLoader;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * What a component's background draws: a solid colour, a two-colour gradient and an image,
 * each drawn by its layer when set, within the bounds given. The image is placed by its
 * horizontal and vertical alignment, fitted when its aspect is kept, and drawn under the status
 * bar when it is dynamic.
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
        /** The page's loader, whose background layout a dynamic image redraws. */
        public ConfigurationLoader loader;
    }

    public RectF bounds = new RectF();
    public final ColorState colorState = new ColorState();
    public final GradientState gradientState = new GradientState();
    public final ImageState imageState = new ImageState();

    /** The image's vertical alignment. */
    public void setName(String verticalAlign) {
        imageState.verticalAlign = verticalAlign;
    }

    public boolean hasColor() {
        return colorState.value != null;
    }

    public boolean hasGradient() {
        return gradientState.gradient != null
                && gradientState.startColor != null && gradientState.endColor != null;
    }

    public boolean hasImage() {
        return imageState.bitmap != null;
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

    /** Whether the image keeps its aspect (fitted into the bounds). */
    public void setVisible(boolean aspectKeep) {
        imageState.fitted = aspectKeep;
    }

    /** Whether the image is drawn under the status bar (the screen's shot moves with it). */
    public void setEnabled(boolean dynamic) {
        imageState.dynamic = dynamic;
    }

    public void setColor(Integer color) {
        colorState.value = color;
    }

    public void setGradient(GradientState.BackgroundGradient gradient, Integer startColor, Integer endColor) {
        gradientState.gradient = gradient;
        gradientState.startColor = startColor;
        gradientState.endColor = endColor;
    }

    /** The image's horizontal alignment. */
    public void setImage(String horizontalAlign) {
        imageState.horizontalAlign = horizontalAlign;
    }

    /** The image's name. */
    public void setPattern(String path) {
        imageState.path = path;
    }

    public void setShape(ConfigurationLoader loader) {
        imageState.loader = loader;
    }

    public void setBitmap(Bitmap bitmap) {
        imageState.bitmap = bitmap;
    }
}
