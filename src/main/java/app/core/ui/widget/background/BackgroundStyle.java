/*
 * Interface for setting a background's gradient, its color, and an image given as a String.
 */
package app.core.ui.widget.background;

public interface BackgroundStyle {
    void setGradient(BackgroundState.GradientState.BackgroundGradient backgroundGradient, Integer value, Integer key);

    void setBackgroundColor(Integer kind);

    void setBackgroundImage(String option);
}
