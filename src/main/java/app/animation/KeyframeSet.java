package app.animation;

import android.view.animation.Interpolator;

import cipher.StringCipher;
import codec.NumberDecoder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class holds a collection of Keyframe objects and calculates
 * values between those keyframes for a given animation fraction.
 */
abstract public class KeyframeSet {
    public int size;
    public Keyframe firstKeyframe;
    public Keyframe lastKeyframe;
    public TypeEvaluator evaluator;
    public ArrayList<Keyframe> keyframes;
    public Interpolator interpolator;
    /**
     * Needs at least one keyframe, since an empty array makes get(0) throw
     * IndexOutOfBoundsException. The array elements are copied into a new list, so later writes to
     * the array do not affect this set.
     */
    public KeyframeSet(Keyframe... keyframes) {
    	this.size = keyframes.length;
    	this.keyframes = new ArrayList<Keyframe>();
    	this.keyframes.addAll(Arrays.asList(keyframes));
    	this.firstKeyframe = this.keyframes.get(0);
    	this.lastKeyframe = this.keyframes.get(size-1);
    	// The interpolator is read once from the last keyframe, so a later setInterpolator on that
    	// keyframe does not reach this set.
    	interpolator = this.lastKeyframe.getInterpolator();
    }

    /**
     * Values are spread evenly over 0..1; for example, three values get fractions 0, 0.5 and 1. A
     * single value becomes the end keyframe, after a start keyframe with no value that reads as 0.
     */
    public static KeyframeSet ofFloat(float... values) {
    	try {
        // An empty array throws ArrayIndexOutOfBoundsException at values[0].
        int numKeyframes = values.length;
        Keyframe.FloatKeyframe keyframes[] = new Keyframe.FloatKeyframe[Math.max(numKeyframes,2)];
        if (numKeyframes == 1) {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0.0f);
            keyframes[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1.0f, values[0]);
        } else {
            keyframes[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0.0f, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                keyframes[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new FloatKeyframeSet(keyframes);        
    	} catch (KeyframeSetError e) { }
        return null;
    }

    public abstract KeyframeSet copy();

    /**
     * Gets the animated value, given the elapsed fraction of the animation (interpolated by the
     * animation's interpolator) and the evaluator used to calculate in-between values. This
     * function maps the input fraction to the appropriate keyframe interval and a fraction
     * between them and returns the interpolated value.
     *
     * @param fraction The elapsed fraction of the animation
     * @return The animated value.
     */
    public abstract Object getValue(float fraction);

    /**
     * Sets the TypeEvaluator to be used when calculating animated values. When no evaluator
     * is set, values are interpolated linearly.
     *
     * @param evaluator The TypeEvaluator to be used to calculate animated values.
     */
    public void setEvaluator(TypeEvaluator evaluator) {
    	try {
        this.evaluator = evaluator;                
    	} catch (KeyframeSetError e) { }
    }

    
    @Override
    public String toString() {
    	try {
        // The result begins with one space, and each keyframe value is followed by a separator.
        String returnVal = " ";
        for (int i = 0; i < size; ++i) {
            StringBuilder builder = new StringBuilder().append(returnVal).append(keyframes.get(i).getValue());
            int seed = NumberDecoder.seed();
            returnVal = builder.append(NumberDecoder.decode(seed * 2 % seed == 0 ? ".9"
                    : StringCipher.decode("3}--q$9>$45fkwc1bxfp'&hq<fe`y/&'q,\"*", 46), 5)).toString();
        }
        return returnVal;        
    	} catch (KeyframeSetError e) { }
        return null;
    }  
    
}
