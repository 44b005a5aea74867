/*
 * Builds ObjectAnimator instances for a view property, each wrapped so that an AnimationException
 * yields null instead of an animator; callers must check the result for null.
 */
package m0.b.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import decoding.StringDecoderB;

import lookup.StringTableGA;

import text.StringDecoder;
import text.StringTableA;
import text.StringTableJ;

/**
 * Utility class for creating animators.
 */
public class AnimatorUtils {

    /**
     * The property name comes from StringTableA.decode; with a single end value, ObjectAnimator
     * reads the start value from the property's getter when the animation starts.
     */
    public static Animator animatePresetProperty(View target, float value) {
        try {
            int n = StringTableA.seed();
            return ObjectAnimator.ofFloat(target, StringTableA.decode(1, 5, ((n * 5) % n != 0) ? StringDecoder.decode("",113,35) : ""), value);
        }catch(AnimationException e){
            return null;
        }
    }

    public static Animator animateProperty(View target, String property, float value) {
        try {
            return ObjectAnimator.ofFloat(target, property, value);
        }catch(AnimationException e){
            return null;
        }
    }

    /**
     * Passes the view's current rotation as an explicit start, so the start value is fixed when
     * the animator is created rather than when it runs.
     */
    public static Animator animateRotation(View target, float rotation) {
        try {
            int n = StringDecoder.seed();
            return ObjectAnimator.ofFloat(target, StringDecoder.decode(((n * 2) % n != 0) ? StringTableJ.decode("",24,105) : "", 77, 4), 
                target.getRotation(), rotation);
        }catch(AnimationException e){
            return null;
        }
    }

    /**
     * Appends the whole name upper-cased to a decoded head, so alpha becomes the head followed by
     * ALPHA; a null name throws NullPointerException, which this catch does not handle.
     */
    public static Animator animateCapitalizedProperty(View target, String name, float value) {
        try {
            int n = StringTableGA.seed();
            return ObjectAnimator.ofFloat(target, new StringBuilder().append(StringTableGA.decode(3, ((n * 2) % n != 0) ? StringDecoderB.decode("",8,36) : "")).append(name.toUpperCase()).toString(), value);
        }catch(AnimationException e){
            return null;
        }
    }

}
