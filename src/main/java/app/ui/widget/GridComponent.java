/*
 * Wraps a GridView as a positioned component that stores layout hints set by outside code through
 * PositionedComponent setters and returns them through matching getters. The hints are percentage
 * sizes, dp or fixed margins, absolute position, z-index, background and load or call effects.
 * computeMargins turns the stored margin hints into pixel margins and prefers a fixed value over
 * its dp counterpart whenever the fixed value is not -1. onMeasure passes the available size to
 * the attached ComponentModel before the grid measures itself, so setComponent must be called
 * before the first measure pass on a visible view.
 */
package app.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import app.codec.NumberDecoder;
import app.codec.StringDecoderB;
import app.codec.StringDecoderE;
import app.strings.StringHelper;
import app.tables.StringTableGA;
import app.text.StringDecoder;
import app.text.StringTableA;
import app.text.StringTableG;
import app.text.StringTableJ;
import app.text.StringTableM;
import app.ui.component.ComponentModel;
import net.dorlevan.VTAbstractActivity;

public class GridComponent extends GridView implements PositionedComponent{
	/**
	 * A value of -1 means no percentage size was given; this class only stores the value and
	 * returns it through the getters.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	
	/**
	 * Margins in dp, written by setPercentageMargins; computeMargins converts each one with dpToPx
	 * only when the matching fixed margin is -1.
	 */
	public float leftMarginDp = 0;
	public float topMarginDp = 0;
	public float rightMarginDp = 0;
	public float bottomMarginDp = 0;
	
	/**
	 * Fixed pixel margins written by setFixedMargins; -1 means unset, and any other value,
	 * including 0, overrides the dp margin.
	 */
	public float leftFixed = -1;
	public float rightFixed = -1;
	public float topFixed = -1;
	public float bottomFixed = -1;
	
	/**
	 * Pixel margins written only by computeMargins; they stay 0 until it has run at least once.
	 */
	public int measuredLeftMargin = 0;
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;
	
	/**
	 * A value of -1 means no fixed size; this class stores and returns it but never applies it
	 * while measuring.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;
	
	/**
	 * Absolute position hints written together by setPosition; -1 marks a value that was not
	 * given.
	 */
	public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	
	public PositionType positionType = PositionType.DEFAULT;
	public Integer componentBackgroundColor;
	public String componentBackgroundDrawable;
	
	public String onLoadEffect = null;
	public String onCallEffect = null;
	
	public boolean onLoadEffectExecuted = false;
	
	/**
	 * Receives the spec sizes on every onMeasure of a visible view; while it is null, such a
	 * measure throws a NullPointerException, which the GridComponentException catch does not
	 * swallow.
	 */
	public ComponentModel component = null;
	
	public GridComponent(Activity activity){
		super(activity);
		// Clears any padding so the grid's cells start right at the view's bounds.
		setPadding(0, 0, 0, 0);
	}
	
	/////////
	// Util methods
	/////////
	
	@Override
	public void computeMargins(){
		try{
			// Each margin follows the same rule: a fixed value is rounded to the nearest pixel by
			// adding 0.5 and truncating, so 12.6 gives (int)13.1 = 13; otherwise the dp value goes
			// through dpToPx.
			measuredLeftMargin = leftFixed != -1 ? (int)(leftFixed + 0.5f) : VTAbstractActivity.dpToPx(leftMarginDp);
			measuredRightMargin = rightFixed != -1 ? (int)(rightFixed + 0.5f) : VTAbstractActivity.dpToPx(rightMarginDp);
			measuredTopMargin = topFixed != -1 ? (int)(topFixed + 0.5f) : VTAbstractActivity.dpToPx(topMarginDp);
			measuredBottomMargin = bottomFixed != -1 ? (int)(bottomFixed + 0.5f) : VTAbstractActivity.dpToPx(bottomMarginDp);
		}catch(GridComponentException e){}
	}
	
	
	//////////
	// Setters
	//////////


	
	@Override
	public void setFixedMargins(float left, float top, float right, float bottom){
		try{
			// builds the log text; the result is not used
			int key1 = StringTableGA.key();
			StringTableGA.decode(2, key1 * 2 % key1 != 0 ? NumberDecoder.decode("", 31, 97) : "");
			StringBuilder message = new StringBuilder();
			int key2 = StringTableGA.key();
			message.append(StringTableGA.decode(4, key2 * 2 % key2 == 0 ? "" : StringDecoderE.decode(88, "")))
					.append(left).append("").append(top).append("").append(right).append("").append(bottom).append("").toString();
			// Stores the four values as fixed pixel margins that computeMargins will prefer; the
			// text built above changes no state.
			leftFixed = left;
			topFixed = top;
			rightFixed = right;
			bottomFixed  = bottom;
		}catch(GridComponentException e){}
	}
	
	@Override
	public void setWidthPercentage(float percentage){
		try{
			widthPercentage = percentage;
		}catch(GridComponentException e){}
	}
	@Override
	public void setHeightPercentage(float percentage){
		try{
			heightPercentage = percentage;
		}catch(GridComponentException e){}
	}

	

	@Override
	public void setOnLoadEffectExecuted(boolean executed){
		try{
			onLoadEffectExecuted = executed;
		}catch(GridComponentException e){}
	}
	
	
	@Override
	public void setxPosition(int position){
		try{
			xPosition = position;
		}catch(GridComponentException e){}
	}
	@Override
	public void setyPosition(int position){
		try{
			yPosition = position;
		}catch(GridComponentException e){}
	}
	@Override
	public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType){
		try{
			// Replaces all six absolute-position hints in one call; there is no setter for any
			// single one of them.
			this.aleftPercentage = aleftPercentage; this.aleftFixed = aleftFixed; this.atopPercentage = atopPercentage; this.atopFixed = atopFixed; this.zIndex = zIndex; this.positionType = positionType;
		}catch(GridComponentException e){}
	}
	@Override
	public int getxPosition(){
		return xPosition;
	}
	@Override
	public int getyPosition(){
		return yPosition;
	}
	@Override
	public float getAleftFixed(){
		return aleftFixed;
	}
	@Override
	public float getAleftPercentage(){
		return aleftPercentage;
	}
	@Override
	public float getAtopFixed(){
		return atopFixed;
	}
	@Override
	public float getAtopPercentage(){
		return atopPercentage;
	}
	@Override
	public int getzIndex(){
		return zIndex;
	}
	@Override
	public PositionType getPositionType(){
		return positionType;
	}
	@Override
	public void setPercentageMargins(float left, float top, float right, float bottom){
		try{
			// Stores the four values in the dp margin fields, which computeMargins converts only
			// while the matching fixed margin is -1.
			leftMarginDp = left;
			topMarginDp = top;
			rightMarginDp = right;
			bottomMarginDp = bottom;
		}catch(GridComponentException e){}
	}
	@Override
	public String getOnLoadEffect(){
		return onLoadEffect;
	}
	@Override
	public String getOnCallEffect(){
		return onCallEffect;
	}
	@Override
	public void setEffects(String onLoadEffect, String onCallEffect){
		try{
			this.onLoadEffect = onLoadEffect;
			this.onCallEffect = onCallEffect;
		}catch(GridComponentException e){}
	}
	
	////////
	// Getters
	////////
	
	@Override
	public float getWidthPercentage(){
		return widthPercentage;
	}
	@Override
	public float getHeightPercentage(){
		return heightPercentage;
	}
	
	@Override
	public boolean isOnLoadEffectExecuted(){
		return onLoadEffectExecuted;
	}
	
	@Override
	public int getMeasuredLeftMargin(){
		return measuredLeftMargin;
	}

	@Override
	public int getMeasuredRightMargin(){
		return measuredRightMargin;
	}

	@Override
	public int getMeasuredTopMargin(){
		return measuredTopMargin;
	}

	@Override
	public int getMeasuredBottomMargin(){
		return measuredBottomMargin;
	}
	

	@Override
	public int getFixedWidth(){
		return fixedWidth;
	}
	
	@Override
	public int getFixedHeight(){
		return fixedHeight;
	}

	@Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
    	// Only the final super.onLayout call affects layout; the steps before it just read the
    	// bounds and child count. If any of those steps throws GridComponentException, the catch
    	// skips super.onLayout for this pass.
    	try{
    		// builds the log texts; the results are not used
    		int key1 = StringTableGA.key();
    		StringTableGA.decode(2, key1 * 2 % key1 != 0 ? StringDecoder.decode("", 22, 71) : "");
    		StringBuilder message1 = new StringBuilder().append(getTag());
    		int key2 = StringTableGA.key();
    		message1.append(StringTableGA.decode(5, key2 * 2 % key2 == 0 ? "" : StringDecoderB.decode("", 45))).append(left);
    		int key3 = StringTableGA.key();
    		message1.append(StringTableGA.decode(4, key3 * 5 % key3 != 0 ? StringDecoderB.decode("", 31) : "")).append(top);
    		int key4 = StringTableGA.key();
    		message1.append(StringTableGA.decode(3, key4 * 3 % key4 == 0 ? "" : StringTableGA.decode(33, ""))).append(right);
    		int key5 = StringTableGA.key();
    		message1.append(StringTableGA.decode(5, key5 * 4 % key5 == 0 ? "" : StringDecoderE.decode(125, ""))).append(bottom).toString();
    		int key6 = StringTableGA.key();
    		StringTableGA.decode(3, key6 * 2 % key6 != 0 ? NumberDecoder.decode("", 7, 39) : "");
    		StringBuilder message2 = new StringBuilder().append(getTag());
    		int key7 = StringTableGA.key();
    		message2.append(StringTableGA.decode(2, key7 * 2 % key7 == 0 ? "" : StringTableJ.decode("", 58, 7))).append(getLeft());
    		int key8 = StringTableGA.key();
    		message2.append(StringTableGA.decode(3, key8 * 2 % key8 != 0 ? StringTableA.decode(99, 94, "") : "")).append(getTop());
    		int key9 = StringTableGA.key();
    		message2.append(StringTableGA.decode(4, key9 * 2 % key9 == 0 ? "" : StringHelper.decode("", 28))).append(getWidth());
    		int key10 = StringTableGA.key();
    		message2.append(StringTableGA.decode(3, key10 * 3 % key10 == 0 ? "" : StringTableG.decode(90, 81, ""))).append(getHeight()).toString();
			int children = getChildCount();
			int key11 = StringTableGA.key();
			StringTableGA.decode(6, key11 * 5 % key11 != 0 ? StringTableGA.decode(103, "") : "");
			StringBuilder message3 = new StringBuilder().append(getTag());
			int key12 = StringTableGA.key();
			message3.append(StringTableGA.decode(5, key12 * 4 % key12 == 0 ? "" : StringTableM.decode(117, 7, ""))).append(children).toString();
        	super.onLayout(changed, left, top, right, bottom);
    	}catch(GridComponentException e){}
        
    }
   
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
    	try{
			// A GONE view takes no space, so it reports 0x0 and skips both the model update and
			// the grid's own measure.
			if(this.getVisibility() == View.GONE){
	           super.setMeasuredDimension(0, 0);
	    	}else{
	    		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
	    		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
	    		
	    		// Only the spec sizes reach the model and the modes are dropped, so an UNSPECIFIED
	    		// spec of size 0 arrives as 0.
	    		component.applyMeasuredSize(widthSize, heightSize);
	    		
	    		
	    		int children = getChildCount();
	    		
	    		// builds the log text; the result is not used
	    		int key1 = StringTableM.key();
	    		StringTableM.decode(56, 5, key1 * 4 % key1 != 0 ? StringTableG.decode(28, 124, "") : "");
	    		StringBuilder message = new StringBuilder().append(getTag());
	    		int key2 = StringTableM.key();
	    		message.append(StringTableM.decode(72, 2, key2 * 3 % key2 != 0 ? StringTableG.decode(117, 103, "") : "")).append(children).toString();
	    		
	        	// GridView measures with the original, unchanged specs; margins and fixed sizes
	        	// from this class are not applied here.
	        	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    	}
    	}catch(GridComponentException e){}
    	
    }


	public void setComponent(ComponentModel component){
		try{
			// Must be set before the view is first measured while visible, because onMeasure
			// dereferences this field.
			this.component = component;
		}catch(GridComponentException e){}
		
	}

	@Override
	public void setComponentBackgroundColor(Integer argb){
		try{
			this.componentBackgroundColor = argb;
		}catch(GridComponentException e){}
		
	}

	@Override
	public void setComponentBackgroundDrawable(String path){
		try{
			this.componentBackgroundDrawable = path;
		}catch(GridComponentException e){}
		
	}


	@Override
	public void setComponentInnerAlignment(String alignment){
		try{
			// A null alignment is replaced by a default decoded string, so the comparisons below
			// never run on null.
			if(alignment == null){
				int key1 = StringTableG.key();
				alignment = StringTableG.decode(36, 5, key1 * 3 % key1 != 0 ? StringTableJ.decode("", 8, 94) : "");
			}

			int key2 = StringTableG.key();
			// Compares case-insensitively against two decoded names to choose left or right
			// gravity; any other value falls through to horizontal centering.
			if(alignment.equalsIgnoreCase(StringTableG.decode(115, 6, key2 * 5 % key2 != 0 ? StringHelper.decode("", 11) : ""))){
				setGravity(Gravity.LEFT);
			}else{
				int key3 = StringTableG.key();
				if(alignment.equalsIgnoreCase(StringTableG.decode(20, 3, key3 * 4 % key3 == 0 ? "" : StringHelper.decode("", 6)))){
					setGravity(Gravity.RIGHT);
				}else{
					setGravity(Gravity.CENTER_HORIZONTAL);
				}
			}
		}catch(GridComponentException e){}
		
		
	}
	
	
	/**
	 * Left empty: vertical alignment has no effect on this grid.
	 */
	@Override
	public void setComponentVerticalAlignment(String alignment){

	}

	@Override
	public void setFixedWidth(int width){
		try{
			// Stored for getFixedWidth only; onMeasure in this class does not read it.
			this.fixedWidth = width;
		}catch(GridComponentException e){}
	}

	@Override
	public void setFixedHeight(int height){
		try{
			this.fixedHeight = height;
		}catch(GridComponentException e){}
	}
}
