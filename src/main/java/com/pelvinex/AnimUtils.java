package com.pelvinex;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Animation helper class.  This class should be used static API.
 *
 */
public class AnimUtils {

    /**
     * Return an alpha animation with the parameters supplied.
     *
     * @param fromAlpha The float for the from alpha value of the animation
     * @param toAlpha The float for the to alpha value of the animation
     * @param millis The time in millisecond for the duration of the animation
     * @return An animation with alpha transformation
     */
    public static Animation alphaAnimation(float fromAlpha, float toAlpha, long millis) {
        Animation animation = null;
        try {
            animation = new AlphaAnimation(fromAlpha, toAlpha);
            animation.setFillAfter(true);
            animation.setDuration(millis);
        } catch (AnimUtilsIOException e) {
            animation = null;
        }
        return animation;
    }

    /**
     * Return a rotate animation with the parameters supplied.
     *
     * @param fromDegrees Angle to start rotation
     * @param toDegrees Angle to end rotation
     * @param pivotXType Type of pivot X
     * @param pivotXValue Pivot X value
     * @param pivotYType Type of pivot Y
     * @param pivotYValue Pivot y value
     * @param millis Duration of animation
     * @return An animation with rotate transformation
     */
    public static Animation rotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, long millis) {
        Animation animation = null;
        try {
            animation = new RotateAnimation(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
            animation.setFillAfter(true);
            animation.setDuration(millis);
        } catch (AnimUtilsIOException e) {
            animation = null;
        }
        return animation;
    }

    /**
     * Return a scale animation with the parameters supplied.
     *
     * @param fromX Float for from X scaling value of the animation.
     * @param toX Float for to X scaling value of the animation
     * @param fromY Float for from Y scaling value of the animation
     * @param toY Float for to Y scaling value of the animation
     * @param pivotXType Type of pivot X
     * @param pivotXValue Pivot X value
     * @param pivotYType Type of pivot Y
     * @param pivotYValue Pivot Y value
     * @param millis Duration of animation
     * @return An animation with scale transformation
     */
    public static Animation scaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, long millis) {
        Animation animation = null;
        try {
            animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
            animation.setFillAfter(true);
            animation.setDuration(millis);
        } catch (AnimUtilsIOException e) {
            animation = null;
        }
        return animation;
    }

    /**
     * Return a translate animation with the parameters supplied.
     *
     * @param fromXType Type of from X translation type
     * @param fromXValue Float for from X translation value of the animation
     * @param toXType Type of to X translation type
     * @param toXValue Float for to X translation value of the animation
     * @param fromYType Type of from Y translation type
     * @param fromYValue Float for from Y translation value of the animation
     * @param toYType Type of to Y translation type
     * @param toYValue Float for the to Y translation value of the animation
     * @param millis Duration of animation
     * @return An animation with translate transformation
     */
    public static Animation translateAnimation(int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue, long millis) {
        Animation animation;
        try {
            animation = new TranslateAnimation(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
            animation.setFillAfter(true);
            animation.setDuration(millis);
        } catch (AnimUtilsIOException e) {
            animation = null;
        }
        return animation;
    }

}
