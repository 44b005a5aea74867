/*
 * Extends a fixed-size linear layout so that, when an animation on the view ends, the superclass
 * handling runs first and then the one optional listener stored by setOnAnimationEnd is notified.
 */
package app.ui.widget;

import android.content.Context;

public class AnimatedView extends FixedSizeLinearLayout{
	public interface AnimationEndListener{
		public void onFinished();
	}
	
	public AnimationEndListener animationEndListener;
	
	public AnimatedView(Context context){
		super(context);
	}
	
	@Override
	public void onAnimationEnd(){
		try{
			super.onAnimationEnd();
			if(animationEndListener != null){
				animationEndListener.onFinished();
			}
		}catch(AnimatedViewException e){}
	}

	
	
	public void setOnAnimationEnd(AnimationEndListener animationEndListener){
		try{
			this.animationEndListener = animationEndListener;
		}catch(AnimatedViewException e){}
	}
}
