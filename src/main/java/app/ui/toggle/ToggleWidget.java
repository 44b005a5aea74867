/*
 * The color and state methods dereference view, which only createIndicatorView assigns, so the
 * indicator must be built before they are called.
 */
package app.ui.toggle;

import android.content.Context;
import android.view.View;

import app.core.ui.widgets.BaseWidget;

/*
	Toggle widget — hosts a ToggleView as its indicator and forwards the ON colors
	and the ON/OFF transitions to it. The indicator size follows the font size.
*/
public class ToggleWidget extends BaseWidget {



	public ToggleView view;



	public ToggleWidget(Context c) {
		super(c);
	}



	public void setBackgroundBoxOn(int c) {
		try{view.setBackgroundBoxOn(c);}catch(RenderException ignored){}
	}



	public void setBackgroundControlOn(int c) {
		try{view.setBackgroundControlOn(c);}catch(RenderException ignored){}
	}



	public void setBorderBoxOn(int c) {
		try{view.setBorderBoxOn(c);}catch(RenderException ignored){}
	}



	public void setBorderControlOn(int c) {
		try{view.setBorderControlOn(c);}catch(RenderException ignored){}
	}



	/**
	 * No animation: the view shows the new state at its next layout.
	 */
	@Override
	public void setInitialState(boolean c) {
		try{view.setInitialState(c);}catch(RenderException ignored){}
	}



	/**
	 * Animated counterpart: turnOn runs the 250 ms slide and color fade.
	 */
	@Override
	public void showOnState() {
		try{view.turnOn();}catch(RenderException ignored){}
	}



	/**
	 * Width is twice the height (2.6 vs 1.3 times the font size), and both are truncated: a font
	 * size of 12 gives 31.2 and 15.6, so the result is 31x15.
	 */
	@Override
	public int getIndicatorWidth() {
		try{return(int)(getFontSize()*2.6f);}catch(RenderException ignored){return 0;}
	}



	@Override
	public void showOffState() {
		try{view.turnOff();}catch(RenderException ignored){}
	}



	@Override
	public View createIndicatorView() {
		try{view = new ToggleView(getContext());return view;}catch(RenderException ignored){return null;}
	}



	@Override
	public int getIndicatorHeight() {
		try{return(int)(getFontSize()*1.3f);}catch(RenderException ignored){return 0;}
	}

}
