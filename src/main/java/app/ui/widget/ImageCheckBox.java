/*
 * Checkbox that registers itself as its own checked-change and focus-change listener and passes
 * both events on to listeners held in fields, so the caller's setters only swap the target. It has
 * the same positioning fields as the circle view. computeMargins turns fixed pixel or dp margins
 * into integer margins. onMeasure subtracts those margins, applies fixed sizes and turns the box
 * into a square when the longer side is not fixed. Background color, background drawable,
 * alignment and image names are accepted but change nothing.
 */
package app.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.component.ComponentBase;
import cipher.IndexCipher;
import cipher.OffsetCipher;
import cipher.ShiftCipher;
import codec.KeyCodec;
import net.dorlevan.VTAbstractActivity;
import strings.LookupTable;
import strings.StringDecoder;
import strings.StringTable;

public class ImageCheckBox extends androidx.appcompat.widget.AppCompatCheckBox implements ImageCheckable, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

	/**
	 * -1 means unset, here and in the other sizing fields that start at -1.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	
	public float marginLeft = 0;
	public float marginTop = 0;
	public float marginRight = 0;
	public float marginBottom = 0;
	
	public int leftMargin = 0;
	public int rightMargin = 0;
	public int topMargin = 0;
	public int bottomMargin = 0;
	
	/**
	 * Fixed pixel margins; any value other than -1 wins over the dp margin in computeMargins and
	 * is rounded to nearest, so 7.5 becomes 8.
	 */
	public float leftPercentageFixed = -1;
	public float topPercentageFixed = -1;
	public float rightPercentageFixed = -1;
	public float bottomPercentageFixed = -1;
	
	/**
	 * When not -1, replaces the available side in onMeasure and keeps that side from being shrunk
	 * to a square.
	 */
	public int fixedWidthValue = -1;
	public int fixedHeightValue = -1;
	
	/* "animate" properties */
	public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	public PositionType positionType = PositionType.DEFAULT;
	
	/**
	 * Targets for the events this view receives as its own listener; when one is null, that event
	 * goes no further.
	 */
	public CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
	public View.OnFocusChangeListener focusChangeListener = null;
	
	public String onLoadEffect = null;
	public String onCallEffect = null;
	
	public boolean onLoadEffectExecuted = false;
	
	public ImageCheckBox(ComponentBase parent) {
		// The parent's activity serves as the Context.
		super(parent.getActivity());
		
		// The calls go to super because this class's own setters only store a target; registering
		// itself here makes the view the one platform listener.
		super.setOnCheckedChangeListener(this);
		super.setOnFocusChangeListener(this);
	}
	
	@Override
	public void computeMargins()
	{
		try {
			// Adding 0.5f before the int cast rounds a positive fixed margin; a side still at -1
			// falls back to dp converted by VTAbstractActivity.dpToPx.
			leftMargin = (leftPercentageFixed == -1) ? 
					VTAbstractActivity.dpToPx(marginLeft) : (int) (leftPercentageFixed + 0.5f);
			rightMargin = (topPercentageFixed == -1) ? 
					VTAbstractActivity.dpToPx(marginRight) : (int) (topPercentageFixed + 0.5f);
			topMargin = (rightPercentageFixed == -1) ? 
					VTAbstractActivity.dpToPx(marginTop) : (int) (rightPercentageFixed + 0.5f);
			bottomMargin = (bottomPercentageFixed == -1) ? 
					VTAbstractActivity.dpToPx(marginBottom) : (int) (bottomPercentageFixed + 0.5f);
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public void setMargins(float topMargin, float leftMargin, float rightMargin, float bottomMargin)
	{
		try {
			// The message is built but not used
			int seed = ShiftCipher.seed();
			ShiftCipher.decode(seed * 2 % seed != 0 ? KeyCodec.decode("", 114) : "", 5);
			StringBuilder message = new StringBuilder();
			seed = ShiftCipher.seed();
			message.append(ShiftCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 18, 39) : "", 2))
					.append(topMargin).append("").append(leftMargin).append("").append(rightMargin).append("")
					.append(bottomMargin).append("").toString();
			// Fixed margins set here override the dp margins from the next computeMargins, which
			// runs on every measure.
			this.leftPercentageFixed = topMargin;
			this.rightPercentageFixed = leftMargin;
			this.topPercentageFixed = rightMargin;
			this.bottomPercentageFixed = bottomMargin;
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public float getAleftFixed() {
		return aleftFixed;
	}

	@Override
	public float getAleftPercentage() {
		return aleftPercentage;
	}

	@Override
	public float getAtopFixed() {
		return atopFixed;
	}

	@Override
	public float getAtopPercentage() {
		return atopPercentage;
	}

	@Override
	public int getFixedHeight() {
		return fixedHeightValue;
	}

	@Override
	public int getFixedWidth() {
		return fixedWidthValue;
	}

	@Override
	public float getHeightPercentage() {
		return heightPercentage;
	}

	@Override
	public int getMeasuredBottomMargin() {
		return bottomMargin;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return leftMargin;
	}

	@Override
	public int getMeasuredRightMargin() {
		return rightMargin;
	}

	@Override
	public int getMeasuredTopMargin() {
		return topMargin;
	}

	@Override
	public String getOnCallEffect() {
		return onCallEffect;
	}

	@Override
	public String getOnLoadEffect() {
		return onLoadEffect;
	}

	@Override
	public PositionType getPositionType() {
		return positionType;
	}

	@Override
	public float getWidthPercentage() {
		return widthPercentage;
	}

	@Override
	public int getxPosition() {
		return xPosition;
	}

	@Override
	public int getyPosition() {
		return yPosition;
	}

	@Override
	public int getzIndex() {
		return zIndex;
	}

	@Override
	public void setEffects(String onLoadEffect, String onCallEffect) {
		try {
			this.onLoadEffect = onLoadEffect;
			this.onCallEffect = onCallEffect;
		} catch(CheckBoxException e) {
		}
    }
	
	@Override
	public boolean isChecked(){
		// Passes the call to CompoundButton so the interface method reports the platform's state.
		return super.isChecked();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			if (checkedChangeListener != null) {
				// buttonView is this view, because the constructor registered it as the listener.
				checkedChangeListener.onCheckedChanged(buttonView, isChecked);
			}
		} catch(CheckBoxException e) {
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		try {
			if (focusChangeListener != null) {
				focusChangeListener.onFocusChange(v, hasFocus);
			}
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		try {
			if (getVisibility() == View.GONE) {
				super.setMeasuredDimension(0, 0);
				return;
			}
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			
			int widthS = MeasureSpec.getSize(widthMeasureSpec);
			int heightS = MeasureSpec.getSize(heightMeasureSpec);
			
			String widthString = ComponentUtils.flagName(widthMode);
			String heightString = ComponentUtils.flagName(heightMode);
			
			// With the large height set below, the width decides the size of the square.
			if( (heightMode == MeasureSpec.UNSPECIFIED) && (heightS == 0) ) {
				// If height is unspecified the view will take the remaining height of the parent
				// (available height) that is now 0. So we want to use a value of a reasonable
				// size.
				heightS = 16777215;
				// The message is built but not used
				int seed = IndexCipher.seed();
				IndexCipher.decode(3, seed * 5 % seed != 0 ? StringTable.decode(26, 70, "") : "");
				StringBuilder message = new StringBuilder().append(getTag());
				seed = IndexCipher.seed();
				message.append(IndexCipher.decode(4, seed * 2 % seed == 0 ? "" : KeyCodec.decode("", 111))).append(widthString);
				seed = IndexCipher.seed();
				message.append(IndexCipher.decode(3, seed * 4 % seed != 0 ? OffsetCipher.decode("", 78, 17) : "")).append(widthS);
				seed = IndexCipher.seed();
				message.append(IndexCipher.decode(5, seed * 5 % seed == 0 ? "" : IndexCipher.decode(59, ""))).append(heightString);
				seed = IndexCipher.seed();
				message.append(IndexCipher.decode(4, seed * 2 % seed != 0 ? LookupTable.decode(59, 115, "") : ""))
						.append(16777215).toString();
			}
			
			// Recomputed on every pass so margin changes apply at the next measure.
			computeMargins();
			int wP = widthS - leftMargin - rightMargin;
			int hP = heightS - topMargin - bottomMargin;

			if (fixedWidthValue != -1) {
				wP = fixedWidthValue;
			}
			if (fixedHeightValue != -1) {
				hP = fixedHeightValue;
			}
			
			// a side without a fixed size follows the shorter one
			int sWidth;
			int sHeight;
			// Wider than tall with no fixed width gives a square of the height, so a wP of 300 and
			// an hP of 100 give 100 by 100.
			if(wP > hP && fixedWidthValue == -1 )
			{
				sWidth = hP;
				sHeight=hP;
			}
			else if(hP > wP && fixedHeightValue == -1)
			{
				// Taller than wide with no fixed height gives a square of the width, so a wP of 80
				// and an hP of 200 give 80 by 80.
				sWidth = wP;
				sHeight=wP;
			}
			else 
			{
				// Reached when the sides are equal or the longer side is fixed, so a fixed width
				// of 300 with an hP of 100 measures 300 by 100.
				sWidth = wP;
				sHeight = hP;
			}
			
			//The measured width and height must be set or we will throw an exception
			super.setMeasuredDimension(sWidth, sHeight);
			// Centers the button content inside the measured box.
			setGravity(Gravity.CENTER);
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}
	
	public void setAccessibilityText(String text) {
		try {
			// Sets the content description that accessibility services read.
			setContentDescription(text);
		} catch(CheckBoxException e) {
		}
	}

	/**
	 * This Integer overload is separate from View.setBackgroundColor(int); a call with a plain int
	 * still reaches the platform method and changes the background.
	 */
	public void setBackgroundColor(Integer backgroundColor) {
		//Ignores the background color
	}

	@Override
	public void setChecked( Boolean isChecked)
	{
		try {
			// The Boolean parameter makes this an overload of the platform's setChecked(boolean);
			// the platform call reports a state change through onCheckedChanged.
			super.setChecked(isChecked);	
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public void setComponentBackgroundColor(Integer backgroundColor) {
		//Ignores the background color
	}

	@Override
	public void setComponentBackgroundDrawable(String dname) {
		//Ignores the background drawable
	}

	@Override
	public void setComponentInnerAlignment(String alignment) {
		//Checkbox images always will be centered
	}
	
	@Override
	public void setComponentVerticalAlignment(String alignment) {
		//Checkbox images always will be centered
	}

	@Override
	public void setFixedHeight(int fixedHeight) {
		try {
			this.fixedHeightValue = fixedHeight;
		} catch(CheckBoxException e) {
		}
	}

	@Override
	public void setFixedWidth(int fixedWidth) {
		try {
			this.fixedWidthValue = fixedWidth;
		} catch(CheckBoxException e) {
		}
	}

	@Override
	public void setHeightPercentage(float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch(CheckBoxException e) {
		}	
	}

	/**
	 * Image names are not used; the checkbox draws its standard button.
	 */
	@Override
	public void setImageOffName(String name) {
	}

	@Override
	public void setImageOnName(String name) {
	}

	@Override
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		try {
			// Only replaces the target; the platform listener stays this view, so null just stops
			// the events from going further.
			this.checkedChangeListener = listener;
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
		try {
			// Same as the checked listener: the platform focus listener stays this view, and this
			// only changes where events go next.
			this.focusChangeListener = listener;
		} catch(CheckBoxException e) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(boolean executed) {
		try {
			// Callers use this flag to record that the load effect has run; the checkbox never
			// sets it.
			this.onLoadEffectExecuted = executed;	
		} catch(CheckBoxException e) {
		}
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch(CheckBoxException e) {
		}	
	}

	@Override
	public void setxPosition(int xPosition) {
		try {
			this.xPosition = xPosition;
		} catch(CheckBoxException e) {
		}
	}

	@Override
	public void setyPosition(int yPosition) {
		try {
			this.yPosition = yPosition;
		} catch(CheckBoxException e) {
		}	
	}
	
	@Override
	public void setPosition(float aleftPercentage, float aleftFixed,
			float atopPercentage, float atopFixed, int zIndex,
			PositionType positionType) {
		try {
			// Stored for the layout code; onMeasure here does not read these values.
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = positionType;
		} catch(CheckBoxException e) {
		}
	}
	
	@Override
	public void setPadding(float topMargin, float leftMargin, float rightMargin, float bottomMargin)
	{
		try {
			// Stores the dp margins that computeMargins uses only on sides without a fixed margin.
			this.marginLeft = topMargin;
			this.marginTop = leftMargin;
			this.marginRight = rightMargin;
			this.marginBottom = bottomMargin;
		} catch(CheckBoxException e) {
		}
	}

}
