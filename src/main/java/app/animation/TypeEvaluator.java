package app.animation;

/**
 * Computes the value between a start and an end value at a fraction of an animation; KeyframeSet uses it
 * to calculate in-between values.
 */
public interface TypeEvaluator {
    Object evaluate(float fraction, Object startValue, Object endValue);
}
