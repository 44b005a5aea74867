/*
 * Provides a toggle button based on ToggleBase that carries the same layout hints as the other
 * positioned components and sizes itself from them. The constructor registers the instance as the
 * base class's own checked and focus listener. The public listener setters are overridden to store
 * outside listeners instead, so each event goes from the base class to this object and then to the
 * stored listener. onMeasure runs computeMargins, subtracts the pixel margins from the available
 * size, lets fixed sizes replace the result and centers the content. The image, background and
 * alignment setters do nothing.
 */
package app.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.codec.StringDecoderE;
import app.strings.StringHelper;
import app.tables.StringTableGA;
import app.text.StringTableA;
import app.text.StringTableG;
import app.text.StringTableJ;
import app.text.StringTableM;
import app.ui.base.ToggleBase;
import app.ui.component.ComponentBase;
import net.dorlevan.VTAbstractActivity;

public class ToggleComponent extends ToggleBase implements ImageCheckable, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener{
	/**
	 * A value of -1 means unset; this class only stores the value and returns it through the
	 * getters.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	
	public float leftMarginDp = 0;
	public float topMarginDp = 0;
	public float rightMarginDp = 0;
	public float bottomMarginDp = 0;
		
	/**
	 * Pixel margins written by computeMargins and subtracted from the available size in onMeasure.
	 */
	public int measuredLeftMargin = 0;
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;
	
	/**
	 * Fixed pixel margins; -1 means unset, and any other value overrides the dp margin when
	 * computeMargins runs.
	 */
	public float leftFixed = -1;
	public float rightFixed = -1;
	public float topFixed = -1;
	public float bottomFixed = -1;
	
	/**
	 * Sizes in pixels; any value other than -1 replaces the margin-adjusted size in onMeasure.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;
	
	public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	public PositionType positionType = PositionType.DEFAULT;
	
	/**
	 * Outside listeners that receive the forwarded events; while a field is null, its events are
	 * dropped.
	 */
	public OnCheckedChangeListener checkedChangeListener = null;
	public OnFocusChangeListener focusChangeListener = null;
	
	public String onLoadEffect = null;
	public String onCallEffect = null;
	
	public boolean onLoadEffectExecuted = false;
	
	public ToggleComponent(ComponentBase parent){
		super(parent.getActivity());
		// These calls go to super because this class overrides both setters only to store a
		// listener, so calling them here would never register this object with the base class.
		super.setOnCheckedChangeListener(this);
		super.setOnFocusChangeListener(this);
	}
	
	/////////
	// Util methods
	/////////
	
	@Override
	public void computeMargins(){
		try{
			// A fixed value wins and is rounded by adding 0.5 and truncating, so 7.5 gives 8;
			// otherwise dpToPx converts the dp margin.
			measuredLeftMargin = leftFixed != -1 ? (int)(leftFixed + 0.5f) : VTAbstractActivity.dpToPx(leftMarginDp);
			measuredRightMargin = rightFixed != -1 ? (int)(rightFixed + 0.5f) : VTAbstractActivity.dpToPx(rightMarginDp);
			measuredTopMargin = topFixed != -1 ? (int)(topFixed + 0.5f) : VTAbstractActivity.dpToPx(topMarginDp);
			measuredBottomMargin = bottomFixed != -1 ? (int)(bottomFixed + 0.5f) : VTAbstractActivity.dpToPx(bottomMarginDp);
		}catch(ToggleComponentException e){}
	}
	
	////////
	// Setters
	////////
	
	@Override
	public void setPercentageMargins(float left, float top, float right, float bottom){
		try{
			// builds the log text; the result is not used
			int key1 = StringTableA.key();
			StringTableA.decode(4, 29, key1 * 3 % key1 == 0 ? "" : StringDecoderE.decode(20, ""));
			StringBuilder message = new StringBuilder();
			int key2 = StringTableA.key();
			message.append(StringTableA.decode(4, 50, key2 * 3 % key2 != 0 ? StringTableM.decode(72, 50, "") : ""))
					.append(left).append("").append(top).append("").append(right).append("").append(bottom).append("").toString();
			// Stores the four values in the fixed pixel margin fields, so computeMargins rounds
			// them rather than converting from dp.
			leftFixed = left;
			topFixed = top;
			rightFixed = right;
			bottomFixed  = bottom;
		}catch(ToggleComponentException e){}
	}
	
	
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
		try{
			// Stores the outside listener; this object stays registered with the base class and
			// forwards events to it.
			checkedChangeListener = listener;
		}catch(ToggleComponentException e){}
	}
	
	
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener){
		try{
			focusChangeListener = listener;
		}catch(ToggleComponentException e){}
	}
	
	
	@Override
	public void setChecked(Boolean isChecked){
		try{
			super.setChecked(isChecked);
		}catch(ToggleComponentException e){}
	}

	@Override
	public boolean isChecked(){
		return super.isChecked();
	}

	/**
	 * Empty: this toggle ignores both image names.
	 */
	@Override
	public void setImageOnName(String imageResPath){
	}
	@Override
	public void setImageOffName(String imageResPath){
	}
	
	@Override
	public void setWidthPercentage(float percentage){
		try{
			widthPercentage = percentage;
		}catch(ToggleComponentException e){}
	}
	@Override
	public void setHeightPercentage(float percentage){
		try{
			heightPercentage = percentage;
		}catch(ToggleComponentException e){}
	}
	/**
	 * Overloads the int version with an Integer parameter rather than overriding it, and does
	 * nothing.
	 */
	public void setBackgroundColor(Integer argb){}
	
	@Override
	public void setComponentBackgroundColor(Integer argb){}
	
	@Override
	public void setComponentBackgroundDrawable(String path){}

	@Override
	public void setComponentInnerAlignment(String alignment){}

	@Override
	public void setComponentVerticalAlignment(String alignment){}

	@Override
	public void setFixedWidth(int width){
		try{
			fixedWidth = width;
		}catch(ToggleComponentException e){}
	}

	@Override
	public void setFixedHeight(int height){
		try{
			fixedHeight = height;
		}catch(ToggleComponentException e){}
	}

	@Override
	public void setOnLoadEffectExecuted(boolean executed){
		try{
			onLoadEffectExecuted = executed;
		}catch(ToggleComponentException e){}
	}
	@Override
	public boolean isOnLoadEffectExecuted(){
		return onLoadEffectExecuted;
	}
	public void setAccessibilityText(String accessibilityText){
		try{
			// Sets the content description that accessibility services announce for this toggle.
			setContentDescription(accessibilityText);
		}catch(ToggleComponentException e){}
	}
	@Override
	public void setxPosition(int position){
		try{
			xPosition = position;
		}catch(ToggleComponentException e){}
	}
	@Override
	public void setyPosition(int position){
		try{
			yPosition = position;
		}catch(ToggleComponentException e){}
	}
	@Override
	public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType){
		try{
			this.aleftPercentage = aleftPercentage; this.aleftFixed = aleftFixed; this.atopPercentage = atopPercentage; this.atopFixed = atopFixed; this.zIndex = zIndex; this.positionType = positionType;
		}catch(ToggleComponentException e){}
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
	public void setFixedMargins(float left, float top, float right, float bottom){
		try{
			// Stores the four values in the dp margin fields, which computeMargins converts with
			// dpToPx only when the fixed margin is -1.
			leftMarginDp = left;
			topMarginDp = top;
			rightMarginDp = right;
			bottomMarginDp = bottom;
		}catch(ToggleComponentException e){}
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
		}catch(ToggleComponentException e){}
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
	
	//////////
	// Listeners
	//////////
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
		try{
			// Forwards the change only when an outside listener is stored; otherwise the event is
			// dropped.
			if(checkedChangeListener != null){
				checkedChangeListener.onCheckedChanged(buttonView, isChecked);
			}
		}catch(ToggleComponentException e){}
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus){
		try{
			if(focusChangeListener != null){
				focusChangeListener.onFocusChange(v, hasFocus);
			}
		}catch(ToggleComponentException e){}
	}
   
   @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
	   try{
		   if(this.getVisibility() == View.GONE){
			   super.setMeasuredDimension(0, 0);
	   	   }else{
		   		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		   		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		   		int width = MeasureSpec.getSize(widthMeasureSpec);
		   		int height = MeasureSpec.getSize(heightMeasureSpec);
		   		
		   		// The mode names are used only in the text built below.
		   		String modeW = ComponentUtils.flagName(widthMode);
		   		String modeH = ComponentUtils.flagName(heightMode);
		   		
		   		if(heightMode == MeasureSpec.UNSPECIFIED){
		   			// An UNSPECIFIED height of 0 is replaced by the constant 16777215 before the
		   			// margins are subtracted.
		   			if(height == 0){
		   				height = 16777215;
		   				// builds the warning text; the result is not used
		   				int key1 = StringTableG.key();
		   				StringTableG.decode(33, 2, key1 * 5 % key1 == 0 ? "" : StringTableJ.decode("", 16, 110));
		   				StringBuilder message = new StringBuilder().append(getTag());
		   				int key2 = StringTableG.key();
		   				message.append(StringTableG.decode(5, 1, key2 * 3 % key2 != 0 ? StringHelper.decode("", 49) : "")).append(modeW);
		   				int key3 = StringTableG.key();
		   				message.append(StringTableG.decode(55, 2, key3 * 5 % key3 != 0 ? StringTableGA.decode(68, "") : "")).append(width);
		   				int key4 = StringTableG.key();
		   				message.append(StringTableG.decode(66, 1, key4 * 4 % key4 == 0 ? "" : StringDecoderE.decode(42, ""))).append(modeH);
		   				int key5 = StringTableG.key();
		   				message.append(StringTableG.decode(63, 5, key5 * 3 % key5 != 0 ? StringTableG.decode(123, 36, "") : "")).append(height).toString();
		   			}
		   		}
		   		
		   		// Must run before the subtraction below, so the margins reflect the current hints
		   		// rather than stale or initial zeros.
		   		computeMargins();

		   		// Margins shrink the available size: for example, a 300px width with left and
		   		// right margins of 16px and 8px leaves 276px.
		   		width = width - measuredLeftMargin - measuredRightMargin;
		   		height = height - measuredTopMargin - measuredBottomMargin;
		   		
		   		
		   		// A fixed size replaces the margin-adjusted value entirely, so margins do not
		   		// reduce it.
		   		if(fixedWidth != -1){
		   			width = fixedWidth;
		   		}
		   		
		   		if(fixedHeight != -1){
		   			height = fixedHeight;
		   		}
		   		
		   		super.setMeasuredDimension(width, height);
		   		         
		        // Centering is reapplied on every visible measure, so gravity set elsewhere does
		        // not survive a measure pass.
		        setGravity(Gravity.CENTER);
		        
		    	super.onMeasure(width, height);
	   	   }
	   }catch(ToggleComponentException e){}
   }
}
