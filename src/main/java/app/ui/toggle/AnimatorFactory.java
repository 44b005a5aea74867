/*
 * Creates the animators that move a ToggleView between two states. Four interpolate packed ARGB
 * colors and one interpolates the control's X coordinate. On each frame a listener hands the
 * current value to the matching view setter and calls postInvalidate so onDraw repaints it.
 * playAnimators runs a group of them in parallel.
 */
package app.ui.toggle;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

public class AnimatorFactory {



	public ValueAnimator boxBackgroundAnimator(final ToggleView v, int from, int to) {
		// ArgbEvaluator blends each 8-bit channel on its own; interpolating the raw int would
		// carry bits from one channel into another.
		try{ValueAnimator a = ValueAnimator.ofObject(new ArgbEvaluator(),from,to);
		// The setter alone only changes a field; postInvalidate schedules the redraw and may also
		// be called off the UI thread.
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(ValueAnimator va){try{v.setBoxCurrentBackground((int)va.getAnimatedValue());v.postInvalidate();}catch(AnimationException ignored){}}});
		return a;}catch(AnimationException ignored){return null;}
	}



	public ValueAnimator boxBorderAnimator(final ToggleView v, int from, int to) {
		try{ValueAnimator a = ValueAnimator.ofObject(new ArgbEvaluator(),from,to);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(ValueAnimator va){try{v.setBoxCurrentBorderColor((int)va.getAnimatedValue());v.postInvalidate();}catch(AnimationException ignored){}}});
		return a;}catch(AnimationException ignored){return null;}
	}



	public ValueAnimator controlBackgroundAnimator(final ToggleView v, int from, int to) {
		try{ValueAnimator a = ValueAnimator.ofObject(new ArgbEvaluator(),from,to);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(ValueAnimator va){try{v.setControlCurrentBackground((int)va.getAnimatedValue());v.postInvalidate();}catch(AnimationException ignored){}}});
		return a;}catch(AnimationException ignored){return null;}
	}



	public ValueAnimator controlBorderAnimator(final ToggleView v, int from, int to) {
		try{ValueAnimator a = ValueAnimator.ofObject(new ArgbEvaluator(),from,to);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(ValueAnimator va){try{v.setControlCurrentBorderColor((int)va.getAnimatedValue());v.postInvalidate();}catch(AnimationException ignored){}}});
		return a;}catch(AnimationException ignored){return null;}
	}



	public ValueAnimator controlPositionAnimator(final ToggleView v, float fromX, float toX) {
		// Linear in the animated fraction: from 25 to 75 under the default accelerate-decelerate
		// curve, the midpoint of the duration yields 50.
		try{ValueAnimator a = ValueAnimator.ofFloat(fromX,toX);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(ValueAnimator va){try{v.setControlCurrentPositionX((float)va.getAnimatedValue());v.postInvalidate();}catch(AnimationException ignored){}}});
		return a;}catch(AnimationException ignored){return null;}
	}



	/**
	 * The set's duration replaces each child's, so all of them start and end together; the long
	 * cast truncates, so 250.9 becomes 250 ms.
	 */
	public void playAnimators(float dur, ValueAnimator... a) {
		try{AnimatorSet s = new AnimatorSet();s.setDuration((long)dur);s.playTogether(a);s.start();}catch(AnimationException ignored){}
	}

}
