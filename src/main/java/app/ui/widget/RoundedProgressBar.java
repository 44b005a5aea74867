/*
 * A horizontal ProgressBar that measures itself from the parent's specs minus margins, optionally
 * scaled by percentages. On a measure pass where both flags are set, it replaces its progress
 * drawable once with rounded-corner layers. Layout properties for PositionedComponent are kept in
 * public fields, written by setters and returned by getters. computeMargins runs inside every
 * onMeasure, as does loading of a named background bitmap at the measured size. Setter bodies
 * catch PropertyException and ignore it.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.widget.ProgressBar;

import app.core2.AppSession;
import app.ui.component.ComponentBase;
import ciphers.StringCodec;
import literals.StringTableGA;
import net.dorlevan.VTAbstractActivity;
import tables.StringTableG;

public class RoundedProgressBar extends ProgressBar implements PositionedComponent
{

	/**
	 * -1 means unset; otherwise a percentage of the size left after margins.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	/**
	 * Fallback margins, passed through VTAbstractActivity.toPixels when the matching margin*Raw
	 * value is -1.
	 */
	public float paddingLeftRaw = 0;
	public float paddingTopRaw = 0;
	public float paddingRightRaw = 0;
	public float paddingBottomRaw = 0;

	/**
	 * Pixel margins filled by computeMargins and subtracted from the spec sizes in onMeasure.
	 */
	public int measuredLeftMargin = 0;
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;	

	/**
	 * -1 means unset; any other value is used as pixels, rounded half up.
	 */
	public float marginLeftRaw = -1;
	public float marginRightRaw = -1;
	public float marginTopRaw = -1;
	public float marginBottomRaw = -1;

	/**
	 * Stored and returned as set; -1 is the default for each.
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
	public PositionType positionType = PositionedComponent.PositionType.DEFAULT;

	public String componentBackgroundDrawable;

	public String onLoadEffect = null;
	public String onCallEffect = null;

	/**
	 * Both must be true for the rounded drawable swap, and onMeasure clears both afterwards.
	 */
	public boolean instantiationTime;
	public boolean changeDrawablesToRounded;
	

	public boolean onLoadEffectExecuted = false;

	public RoundedProgressBar(ComponentBase host)
    {
	    super(host.getActivity(),null ,android.R.attr.progressBarStyleHorizontal);
    }

	@Override
	public int getMeasuredBottomMargin()
	{
		return measuredBottomMargin;
	}
	
	@Override
	public int getMeasuredLeftMargin()
	{
		return measuredLeftMargin;
	}
	
	@Override
	public int getMeasuredRightMargin()
	{
		return measuredRightMargin;
	}
	
	@Override
	public int getMeasuredTopMargin()
	{
		return measuredTopMargin;
	}

	@Override
	public float getHeightPercentage()
	{
		return heightPercentage;
	}

	@Override
	public float getWidthPercentage()
	{
		return widthPercentage;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{

	}

	@Override
	public void computeMargins()
	{
		try
		{
			// Example: marginLeftRaw 12.6 gives 13; marginLeftRaw -1 with paddingLeftRaw 8 gives
			// toPixels(8).
			measuredLeftMargin = (marginLeftRaw == -1) ? VTAbstractActivity.toPixels(paddingLeftRaw) : (int) (marginLeftRaw + 0.5f);
			measuredRightMargin = (marginRightRaw == -1) ? VTAbstractActivity.toPixels(paddingRightRaw) : (int) (marginRightRaw + 0.5f);
			measuredTopMargin = (marginTopRaw == -1) ? VTAbstractActivity.toPixels(paddingTopRaw) : (int) (marginTopRaw + 0.5f);
			measuredBottomMargin = (marginBottomRaw == -1) ? VTAbstractActivity.toPixels(paddingBottomRaw) : (int) (marginBottomRaw + 0.5f);
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		try
		{
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);

			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			computeMargins();

			// Margins come off both sizes even when no percentage applies.
			widthSize = widthSize - measuredLeftMargin - measuredRightMargin;

			heightSize = heightSize - measuredTopMargin - measuredBottomMargin;

			// Example: spec width 400 with margins 10 and 10 leaves 380, and widthPercentage 50
			// gives 190.
			if (widthPercentage != -1)
			{
				widthSize = (int) ((widthSize * widthPercentage) / 100.0f);
			}

			if (heightPercentage != -1)
			{
				heightSize = (int) ((heightSize * heightPercentage) / 100.0f);

				// With a height percentage both sizes are set directly and ProgressBar's own
				// measuring is skipped.
				super.setMeasuredDimension(widthSize, heightSize);
			} 
			else 
			{
				// Without one, the width (possibly percentage-scaled) is forced as EXACTLY while
				// the height spec passes through unchanged.
				super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
			}
			
			if (instantiationTime && changeDrawablesToRounded) {
				
				// Se recibe el drawable del progreso
				LayerDrawable layerDrawableProgress = (LayerDrawable) getProgressDrawable();
				
				// Se revisa el Layer asociado al rectángulo que representa la barra del progreso
				Drawable rectShapeDrawableProgress = layerDrawableProgress.findDrawableByLayerId(android.R.id.progress);
				// Only a ClipDrawable progress layer is unwrapped; a layer of another type is
				// reused as it is.
				if(rectShapeDrawableProgress instanceof ClipDrawable) {
					
					// Se recibe la imagen dentro del rectángulo
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
						// ClipDrawable.getDrawable exists from API 23 (M), so older versions take
						// getCurrent.
						rectShapeDrawableProgress = ((ClipDrawable) rectShapeDrawableProgress).getDrawable();
					} else {
						rectShapeDrawableProgress = ((ClipDrawable) rectShapeDrawableProgress).getCurrent();
					}
					
					// mutate stops the corner radius from changing the constant state shared with
					// other drawables of the same resource.
					if(rectShapeDrawableProgress instanceof GradientDrawable) {
						((GradientDrawable) rectShapeDrawableProgress).mutate();
						((GradientDrawable)rectShapeDrawableProgress).setCornerRadius(50);
						
						// Width scales fully with the drawable level and height not at all, since
						// a negative scale means no scaling.
						rectShapeDrawableProgress = new ScaleDrawable((GradientDrawable)rectShapeDrawableProgress, 3, 1f, -1);
					}
				} 
				
				// Se revisa el Layer asociado al rectángulo que representa el background del progreso
				Drawable rectShapeDrawableBackground = layerDrawableProgress.findDrawableByLayerId(android.R.id.background);
				if(rectShapeDrawableBackground instanceof GradientDrawable) {
					GradientDrawable gradientDrawableBackground = (GradientDrawable) rectShapeDrawableBackground;
					
					gradientDrawableBackground.mutate();
					gradientDrawableBackground.setCornerRadius(50);
				}
				// The background and secondary-progress layers hold the same drawable instance,
				// and the progress layer holds the rounded one.
				Drawable[] layers = new Drawable[3];
				
				// Se agregan las formas redondeadas
				layers[0] = rectShapeDrawableBackground;
				layers[1] = rectShapeDrawableBackground;
				layers[2] = rectShapeDrawableProgress;
				
				LayerDrawable layerDrawable = new LayerDrawable(layers);
				layerDrawable.mutate();
				// ProgressBar finds its layers by these ids, so each must match its role.
				layerDrawable.setId(0, android.R.id.background);
				layerDrawable.setId(1, android.R.id.secondaryProgress);
				layerDrawable.setId(2, android.R.id.progress);
				
				setProgressDrawable(layerDrawable);
				
				// Clearing both flags makes the swap happen once; otherwise every measure would
				// wrap the progress drawable again.
				this.instantiationTime = false;
				this.changeDrawablesToRounded = false;
			}
			
			if(componentBackgroundDrawable != null && !componentBackgroundDrawable.equals("")) {
				// The bitmap is requested at the computed size and replaces the background on each
				// measure pass.
				Bitmap backgroundBitmap = AppSession.getInstance().getNetwork().loadBitmap(componentBackgroundDrawable, widthSize, heightSize);
				BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), backgroundBitmap);

				setBackground(backgroundDrawable);
			}

		}
		catch (PropertyException exception)
		{
		}

	}

	@Override
	public void setPercentageMargins(float marginLeftRaw, float marginTopRaw, float marginRightRaw, float marginBottomRaw)
	{
		try
		{
			// The decoded texts and the built message are discarded
			int key = StringTableGA.key();
			StringTableGA.lookup(2, key * 2 % key == 0 ? "" : StringCodec.decode("", 41));
			StringBuilder builder = new StringBuilder();
			int messageKey = StringTableGA.key();
			builder.append(StringTableGA.lookup(3,
					messageKey * 4 % messageKey == 0 ? "" : StringTableG.lookup(98, 57, "")))
					.append(marginLeftRaw).append("").append(marginTopRaw).append("").append(marginRightRaw).append("").append(marginBottomRaw).append("").toString();
			// computeMargins uses these in place of the fixed margins unless a value is -1.
			this.marginLeftRaw = marginLeftRaw;
			this.marginTopRaw = marginTopRaw;
			this.marginRightRaw = marginRightRaw;
			this.marginBottomRaw = marginBottomRaw;
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void setWidthPercentage(float widthPercentage)
	{
		try
		{
			this.widthPercentage = widthPercentage;
		}
		catch (PropertyException exception)
		{
		}
	}
	
	@Override
	public void setHeightPercentage(float heightPercentage)
	{
		try
		{
			this.heightPercentage = heightPercentage;
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void setFixedMargins(float padding_left, float padding_top, float padding_right, float padding_bottom)
	{
		try
		{
			// Stored as fallback margins for computeMargins, despite the padding names.
			this.paddingLeftRaw = padding_left;
			this.paddingTopRaw = padding_top;
			this.paddingRightRaw = padding_right;
			this.paddingBottomRaw = padding_bottom;
		}
		catch (PropertyException exception)
		{
		}
	}

	public void setInstantiationTime(boolean instantiationTime)
	{
		try
		{
			this.instantiationTime = instantiationTime;
		}
		catch (PropertyException exception)
		{
		}

	}
	public void setChangeDrawablesToRounded(boolean changeDrawablesToRounded)
	{
		try
		{
			this.changeDrawablesToRounded = changeDrawablesToRounded;
		}
		catch (PropertyException exception)
		{
		}

	}

	@Override
	public void setComponentBackgroundColor(Integer value)
	{
		try
		{
			this.setBackgroundColor(value);
		}
		catch (PropertyException exception)
		{
		}

	}

	@Override
	public void setComponentBackgroundDrawable(String value)
	{
		try
		{
			// Read and loaded in the next onMeasure, not here.
			this.componentBackgroundDrawable = value;
		}
		catch (PropertyException exception)
		{
		}
	}
	
	@Override
	public float getAleftFixed()
	{
		return aleftFixed;
	}

	@Override
	public float getAleftPercentage()
	{
		return aleftPercentage;
	}

	@Override
	public float getAtopFixed()
	{
		return atopFixed;
	}

	@Override
	public float getAtopPercentage()
	{
		return atopPercentage;
	}

	@Override
	public int getFixedHeight()
	{
		return fixedHeight;
	}

	@Override
	public int getFixedWidth()
	{
		return fixedWidth;
	}

	@Override
	public String getOnCallEffect()
	{
		return onCallEffect;
	}

	@Override
	public String getOnLoadEffect()
	{
		return onLoadEffect;
	}

	@Override
	public PositionType getPositionType()
	{
		return positionType;
	}

	@Override
	public boolean isOnLoadEffectExecuted()
	{
		return onLoadEffectExecuted;
	}

	@Override
	public int getxPosition()
	{
		return xPosition;
	}

	@Override
	public int getyPosition()
	{
		return yPosition;
	}

	@Override
	public int getzIndex()
	{
		return zIndex;
	}

	@Override
	public void setComponentInnerAlignment(String componentInnerAlignment)
	{

	}

	@Override
	public void setComponentVerticalAlignment(String componentVerticalAlignment)
	{

	}
	
	@Override
	public void setEffects(String onLoadEffect, String onCallEffect) {
		try
		{
			this.onLoadEffect = onLoadEffect;
			this.onCallEffect = onCallEffect;
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void setFixedHeight(int fixedHeight)
	{
		try
		{
			this.fixedHeight = fixedHeight;
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void setFixedWidth(int fixedWidth)
	{
		try
		{
			this.fixedWidth = fixedWidth;
		}
		catch (PropertyException exception)
		{
		}
	}

	
	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted)
	{
		try
		{
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType)
	{
		try
		{
			// Stored only; xPosition and yPosition are set separately.
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;

			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;

			this.zIndex = zIndex;

			this.positionType = positionType;
		}
		catch (PropertyException exception)
		{
		}
	}

	@Override
	public void setxPosition(int xPosition)
	{
		try
		{
			this.xPosition = xPosition;
		}
		catch (PropertyException exception)
		{
		}

	}

	@Override
	public void setyPosition(int yPosition)
	{
		try
		{
			this.yPosition = yPosition;
		}
		catch (PropertyException exception)
		{
		}
	}
}
