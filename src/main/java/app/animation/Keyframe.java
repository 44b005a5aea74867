package app.animation;

import android.view.animation.Interpolator;

/**
 * This class holds a time/value pair for an animation, as well as an optional Interpolator
 * for the interval ending at this keyframe. Keyframe objects are used by {@link KeyframeSet}.
 *
 */
abstract public class Keyframe implements Cloneable {

    /**
     * The type of the value in this Keyframe. This type is determined at construction time.
     */
    public Class valueType;

    /**
     * Flag to indicate whether this keyframe has a valid value.
     */
    public boolean valueWasSet = false;

    /**
     * This applies to the interval ending at this keyframe; null means the raw fraction is used
     * unchanged.
     */
    public Interpolator interpolator = null;

    /**
     * Creates a float Keyframe with the given fraction and value.
     *
     * @param fraction The time, expressed as a value between 0 and 1, representing the fraction
     *                 of time elapsed of the overall animation duration.
     * @param value    The value of the animation at this keyframe.
     */
    public static Keyframe ofFloat(float fraction, float value) {
        try {
        // The result is always a FloatKeyframe, which KeyframeSet.ofFloat relies on when it casts.
        return new FloatKeyframe(fraction, value);       
        } catch (ValueAccessError e) { return null; }
    }

    /**
     * Creates a float Keyframe with the given fraction and no value set.
     *
     * @param fraction          The time, expressed as a value between 0 and 1, representing the fraction
     *                          of time elapsed of the overall animation duration.
     */
    public static Keyframe ofFloat(float fraction) {
        try {
            // The value stays 0 and hasValue reports false until setValue receives a Float.
            return new FloatKeyframe(fraction);
        } catch (ValueAccessError e) { return null; }
    }

    /**
     * Whether or not the Keyframe has a value.
     *
     * @return boolean Whether or not the Keyframe has a value.
     */
    public boolean hasValue() {
        return valueWasSet;
    }

    /**
     * Gets the value for this Keyframe.
     *
     * @return The value for this Keyframe.
     */
    abstract public Object getValue();

    /**
     * Sets the value for this Keyframe.
     *
     * @param value value for this Keyframe.
     */
    abstract public void setValue(Object value);

    /**
     * Gets the time for this keyframe, as a fraction of the overall animation duration.
     *
     * @return The time associated with this keyframe, as a fraction of the overall animation
     *         duration.
     */
    public float getFraction() {
        return fraction;
    }

    /**
     * Gets the optional interpolator for this Keyframe. A value of <code>null</code> indicates
     * that there is no interpolator.
     *
     * @return The optional interpolator for this Keyframe.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Sets the optional interpolator for this Keyframe.
     *
     * @param interpolator the optional interpolator for this Keyframe.
     */
    public void setInterpolator(Interpolator interpolator) {
        try {
        this.interpolator = interpolator;
        } catch (ValueAccessError e) {}
    }

    /**
     * The fraction of the animation at which this keyframe applies.
     */
    public float fraction;

    /**
     * This internal subclass is used for all float keyframes.
     */
    public static class FloatKeyframe extends Keyframe {

        /**
         * The value of the animation at this keyframe's fraction.
         */
        public float value;

        /**
         * Constructs a Keyframe object with the given time and value. The time
         * is the fraction of time that has passed with respect to the overall duration
         * of the animation.
         *
         */
        public FloatKeyframe(float fraction, float value) {
            this.fraction = fraction;
            this.value = value;
            // This marks the value as set, unlike the fraction-only constructor.
            valueType = float.class;
            valueWasSet = true;
        }

        /**
         * Creates a new FloatKeyframe with the time set. No value is set at this stage;
         * it can be set later through {@link #setValue(Object)}.
         *
         */
        public FloatKeyframe(float fraction) {
            this.fraction = fraction;
            valueType = float.class;
        }

        /**
         * Gets the value for this Keyframe.
         *
         * @return float The value for this Keyframe.
         */
        
        public float getFloatValue() {
            return value;
        }

        /**
         * Gets the value for this Keyframe.
         *
         * @return The value for this Keyframe.
         */
        @Override
        public Object getValue() {
            try {
            // The float is boxed, so callers receive a Float.
            return value;
            } catch (ValueAccessError e) { return null; }
        }

        /**
         * Sets the value for this Keyframe; only non-null Float values are accepted.
         *
         * @param value value for this Keyframe.
         */
        @Override
        public void setValue(Object value) {
            try {
            // Only an exact Float is accepted. Null, Double or Integer are ignored silently and
            // leave valueWasSet unchanged.
            if (value != null && value.getClass() == Float.class) {
                this.value = (Float) value;
                valueWasSet = true;
            }
            } catch (ValueAccessError e) {}
        }

        @Override
        public FloatKeyframe clone() {
            try {
                // The clone always reports valueWasSet true, even when this keyframe's value was
                // never set.
                FloatKeyframe kfClone = new FloatKeyframe(getFraction(), value);
                // The interpolator is shared rather than copied, so both keyframes refer to the
                // same object.
                kfClone.setInterpolator(getInterpolator());
                return kfClone;
            } catch (ValueAccessError e) {}
				return null;
			
        }

   
    }
    
    /**
     * Subclasses must return their own type, because FloatKeyframeSet.copy casts each clone.
     */
    @Override
    public abstract Keyframe clone();
    

}
