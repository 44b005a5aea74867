package app.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * This class holds a collection of FloatKeyframe objects and calculates
 * values between those keyframes for a given animation fraction.
 */
public class FloatKeyframeSet extends KeyframeSet {
    /**
     * These cache the endpoints for the two-keyframe path and are filled on the first
     * calculateValue call while firstTime is true.
     */
    public float firstValue;
    public float lastValue;
    public float deltaValue;
    public boolean firstTime = true;
    public FloatKeyframeSet(Keyframe.FloatKeyframe... keyframes) {
        super(keyframes);
    }
    @Override
    
    public Object getValue(float fraction) {
        try {
        return calculateValue(fraction);
        } catch (KeyframeError e) { return null; }
   }

    
    @Override
    public Object clone() {
    	// This is a deep copy of the keyframes, so edits to the copy's keyframes leave this set
    	// untouched.
    	return this.copy();
    }
    
     @Override
     public FloatKeyframeSet copy() {
        try {
            ArrayList<Keyframe> keyframes = this.keyframes;
            int numKeyframes = this.keyframes.size();
            Keyframe.FloatKeyframe[] newKeyframes = new Keyframe.FloatKeyframe[numKeyframes];
            for (int i = 0; i < numKeyframes; ++i) {
                // Every keyframe must be a FloatKeyframe, otherwise the cast throws
                // ClassCastException.
                newKeyframes[i] = (Keyframe.FloatKeyframe) keyframes.get(i).clone();
            }
            // The new set starts with firstTime true and no evaluator; its interpolator comes from
            // its cloned last keyframe.
            FloatKeyframeSet newSet = new FloatKeyframeSet(newKeyframes);
            return newSet;
        } catch (KeyframeError e) { return null; }
    }

    /**
     * Gets the animated value, given the elapsed fraction of the animation (interpolated by the
     * animation's interpolator) and the evaluator used to calculate in-between values. This
     * function maps the input fraction to the appropriate keyframe interval and a fraction
     * between them and returns the interpolated value. Note that the input fraction may fall
     * outside the [0-1] bounds. We handle this situation by
     * just using the two keyframes at the appropriate end when the value is outside those bounds.
     *
     * @param fraction The elapsed fraction of the animation
     * @return The animated value.
     */
    public float calculateValue(float fraction) {
        try {
            // Special-case optimization for the common case of only two keyframes
            if (size == 2) {
                // Endpoints are read once and cached, so later value changes on these two
                // keyframes are not seen by this path.
                if (firstTime) {
                    firstTime = false;
                    firstValue = ((Keyframe.FloatKeyframe) keyframes.get(0)).getFloatValue();
                    lastValue = ((Keyframe.FloatKeyframe) keyframes.get( 1)).getFloatValue();
                    deltaValue = lastValue - firstValue;
                }
                if (interpolator != null) {
                	// This path uses the set-wide interpolator, while the paths below use the
                	// interpolator of each interval's ending keyframe.
                	fraction = interpolator.getInterpolation(fraction);
                }
                if (evaluator == null) {
                    // For example, values 10 and 30 with fraction 0.5 give 10 + 0.5 * 20 = 20.
                    return firstValue + (fraction * deltaValue);
                } else {
                    return ((Number)evaluator.evaluate(fraction, firstValue,
                            lastValue)).floatValue();
                }
            }
            // At or below zero, the first interval is extended rather than clamped. For example,
            // keyframes at 0 (value 0) and 0.5 (value 10) with fraction -0.1 give an interval
            // fraction of -0.2 and a result of -2.
            if (fraction <= 0f) {
                final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
                final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get( 1);
                final float prevValue = prevKeyframe.getFloatValue();
                final float nextValue = nextKeyframe.getFloatValue();
                final float prevFraction = prevKeyframe.getFraction();
                final float nextFraction = nextKeyframe.getFraction();
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) {
                     fraction = interpolator.getInterpolation(fraction);
                }
                // If both keyframes share a fraction, this float division yields Infinity or NaN
                // instead of throwing.
                final float intervalFraction = (fraction - prevFraction)/(nextFraction - prevFraction);
                return (evaluator == null ? (prevValue + (intervalFraction * (nextValue - prevValue))) :
                    ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue());
            } else if (fraction >= 1f) {
                // At or above one, the last interval is extended. size must be at least 2 here,
                // otherwise get(size - 2) throws IndexOutOfBoundsException.
                final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get( size - 2);
                final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get( size - 1);
                final float prevValue = prevKeyframe.getFloatValue();
                final float nextValue = nextKeyframe.getFloatValue();
                final float prevFraction = prevKeyframe.getFraction();
                final float nextFraction = nextKeyframe.getFraction();
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float intervalFraction = (fraction - prevFraction)/(nextFraction - prevFraction);
                return (evaluator == null ? (prevValue + (intervalFraction * (nextValue - prevValue))) :
                    ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue());
            }
             // The scan stops at the first keyframe whose fraction exceeds the input, so keyframes
             // must be in ascending fraction order.
             Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get( 0);
            for (int i = 1; i < size; ++i) {
                final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get( i);
                if (fraction < nextKeyframe.getFraction()) {
                    final Interpolator interpolator = nextKeyframe.getInterpolator();
                    if (interpolator != null) {
                        // The ending keyframe's interpolator reshapes the raw fraction before it
                        // is mapped into the interval.
                        fraction = interpolator.getInterpolation(fraction);
                    }
                    final float prevFraction = prevKeyframe.getFraction();
                    // For example, keyframes at 0.25 and 0.75 with fraction 0.5 give an interval
                    // fraction of 0.5.
                    final float intervalFraction = (fraction - prevFraction)/(nextKeyframe.getFraction() - prevFraction);
                    final float prevValue = prevKeyframe.getFloatValue();
                    final float nextValue = nextKeyframe.getFloatValue();
                    return (evaluator == null ? (prevValue + (intervalFraction * (nextValue - prevValue))) :
                        ((Number)evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue());
                }
                prevKeyframe = nextKeyframe;
            }
            // This is reached only when no keyframe fraction exceeds the input, for example when
            // the last keyframe sits below 1.
            return ((Number) keyframes.get( size - 1).getValue()).floatValue();
        } catch (KeyframeError e) { return 0.0f;}
    }
}
