package app.animation;

public class IntEvaluator implements TypeEvaluator {

    
    /**
     * The int cast truncates toward zero. For example, fraction 0.5 from 0 to 3 gives 1.5,
     * returned as 1. A null startValue throws NullPointerException when unboxed.
     */
    public Integer evaluateInt(float fraction, Integer startValue, Integer endValue) {
        try {
        int startInt = startValue;
        return (int) (startInt + fraction * (endValue.intValue() - startInt));        
        } catch (ValueError e) { return 
        		null;
        }
    }

    /**
     * This function returns the result of linearly interpolating the start and end values, with
     * <code>fraction</code> representing the proportion between the start and end values. The
     * calculation is a simple parametric calculation: <code>result = x0 + t * (x1 - x0)</code>,
     * where <code>x0</code> is <code>startValue</code>, <code>x1</code> is <code>endValue</code>,
     * and <code>t</code> is <code>fraction</code>.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return A linear interpolation between the start and end values, given the
     *         <code>fraction</code> parameter.
     */
    @Override
    
    public Object evaluate(final float fraction, final Object startValue, final Object endValue) {
        try {
           // Both values must be Integer, not just any Number, otherwise the cast throws
           // ClassCastException.
           return evaluateInt(fraction, (Integer) startValue, (Integer) endValue);
        } catch (ValueError e) {}
        	return null;
    }
}
