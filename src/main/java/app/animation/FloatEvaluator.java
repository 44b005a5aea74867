package app.animation;

public class FloatEvaluator implements TypeEvaluator {

    
    /**
     * Computes start + fraction * (end - start). For example, fraction 0.25 from 10 to 30 gives
     * 15. Fractions outside 0..1 extrapolate, and null arguments throw NullPointerException.
     */
    public Float evaluateFloat(float fraction, Number startValue, Number endValue) {
        try {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);       
        } catch (EvaluatorError e) { return null; }
        }

    /**
     * This function returns the result of linearly interpolating the start and end values, with
     * <code>fraction</code> representing the proportion between the start and end values. The
     * calculation is a simple parametric calculation on the next value = startValue + fraction * (endValue - startValue).
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
     @Override
     public Object evaluate(final float fraction, final Object startValue, final Object endValue) {
        try {
            // Both values must be Number instances, otherwise the cast throws ClassCastException.
            return evaluateFloat(fraction, (Number) startValue, (Number) endValue);
        } catch (EvaluatorError e) { return null; }

    }
}
