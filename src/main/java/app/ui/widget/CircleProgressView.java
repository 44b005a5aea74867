/*
 * Draws a circular progress indicator: an arc over an optional filled track disc, with text
 * centered in the middle, measured as a square by onMeasure. setProgress turns a value into a
 * sweep angle out of maxValue and schedules a redraw. The first onDraw builds the paints, the
 * shader and the arc rectangle from the size at that moment. Every draw then paints the track, the
 * text and the arc in that order. computeMargins turns either fixed pixel margins or dp margins
 * into the integer margins that onMeasure subtracts from the space it is offered.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.View;

import app.ui.component.ComponentBase;
import cipher.IndexCipher;
import cipher.ShiftCipher;
import crypt.TextCrypt;
import net.dorlevan.VTAbstractActivity;
import strings.StringDecoder;
import strings.StringTable;

public class CircleProgressView extends View
		implements PositionedComponent
{
	
	/**
	 * A value of -1 means unset, here and in the other sizing fields that start at -1 below; this
	 * view only stores and returns the width and height percentages.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	
	/**
	 * Margins in dp, converted to pixels by computeMargins only on a side whose fixed margin is
	 * still -1.
	 */
	public float marginLeft = 0;
	public float marginTop = 0;
	public float marginRight = 0;
	public float marginBottom = 0;
	
	/**
	 * Pixel margins written by computeMargins and subtracted from the measure spec sizes in
	 * onMeasure.
	 */
	public int leftMargin = 0;
	public int rightMargin = 0;
	public int topMargin = 0;
	public int bottomMargin = 0;
	
	/**
	 * Fixed margins in pixels; any value other than -1 wins over the dp margin and is rounded to
	 * the nearest integer, so 12.6 becomes 13.
	 */
	public float leftPercentageFixed = -1;
	public float rightPercentageFixed = -1;
	public float topPercentageFixed = -1;
	public float bottomPercentageFixed = -1;
	
	/**
	 * When not -1, replaces the whole available side in onMeasure, margins included, before the
	 * square side is chosen.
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
	 * False turns the sweep into negative degrees and swaps the gradient's end colors.
	 */
	public boolean clockwise = true;
	
	/**
	 * A null start color draws the arc gray, a null track color skips the track disc, and a null
	 * text color draws the text gray.
	 */
	public Integer startColor = null;
	public Integer endColor = null;
	public Integer textColor = null;
	public Integer trackColor = null;
	
	/**
	 * Degrees passed to drawArc from the 270 degree start at the top; positive runs clockwise,
	 * negative runs counterclockwise.
	 */
	public float sweepAngle;
	/**
	 * Shorter side of the view at the first draw; the stroke width, arc rectangle and text size
	 * are all fractions of it.
	 */
	public int diameter;
	public String text;
	
	/**
	 * Denominator for setProgress; with the default of 1, a value of 1 already fills the circle.
	 */
	public int maxValue = 1;
	
	public String onLoadEffect = null;
	public String onCallEffect = null;
	
	public boolean onLoadEffectExecuted = false;
	/**
	 * Becomes true once the first draw has set up arcPaint, trackPaint and arcBounds; while it is
	 * true, later color or size changes are not applied to them.
	 */
	public boolean colorsApplied = false;
	public final Paint textPaint = new Paint();
	public final Rect textBounds = new Rect();
	public final Paint arcPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public final Paint trackPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public RectF arcBounds;
	public String backgroundDrawable;
	/**
	 * Height of the first drawn text's bounds, kept and reused for every later text so the
	 * vertical position does not shift when the text changes.
	 */
	public float textBaseline = -1;
	
	
	public CircleProgressView ( ComponentBase parent )
	{
		// The parent's activity serves as the view's Context.
		super( parent.getActivity() );
	}
	
	/**
	 * Only stores the colors; the one-time setup in onDraw reads them, so a call after the first
	 * draw shows no change unless colorsApplied is reset.
	 */
	public void setGradientColors ( Integer startColor,
	                                Integer endColor,
	                                Integer textColor,
	                                Integer trackColor )
	{
		try {
			this.startColor = startColor;
			this.endColor = endColor;
			this.textColor = textColor;
			this.trackColor = trackColor;
		} catch(ProgressViewException e) {
		}
	}
	
	public void setProgress ( int value, String text )
	{
		try {
			this.text = text;
			// The float multiply runs first so the division is not integer division; value 25 with
			// maxValue 100 gives 90 degrees, and a maxValue of 0 gives an infinite or NaN angle
			// instead of an exception.
			sweepAngle = 360f * value / maxValue;
			if( !clockwise ) {
				// Counterclockwise progress becomes a negative sweep, so 90 turns into -90.
				sweepAngle *= -1;
			}
			// postInvalidate allows updates from a non-UI thread; the new angle and text appear on
			// the next onDraw.
			postInvalidate();
		} catch(ProgressViewException e) {
		}
	}
	
	@Override
	public void computeMargins ()
	{
		try {
			// Each side takes the fixed pixel margin when set, otherwise the dp margin converted
			// by VTAbstractActivity.dpToPx; adding 0.5f before the int cast rounds a positive
			// value to nearest.
			leftMargin = (leftPercentageFixed == -1) ? VTAbstractActivity.dpToPx(marginLeft) : (int) (leftPercentageFixed + 0.5f);
			rightMargin = (rightPercentageFixed == -1) ? VTAbstractActivity.dpToPx(marginRight) : (int) (rightPercentageFixed + 0.5f);
			topMargin = (topPercentageFixed == -1) ? VTAbstractActivity.dpToPx(marginTop) : (int) (topPercentageFixed + 0.5f);
			bottomMargin = (bottomPercentageFixed == -1) ? VTAbstractActivity.dpToPx(marginBottom) : (int) (bottomPercentageFixed + 0.5f);
		} catch(ProgressViewException e) {
		}
	}
	
	@Override
	public void setMargins ( float topMargin,
	                         float leftMargin,
	                         float rightMargin,
	                         float bottomMargin )
	{
		try {
			// The message is built but not used
			int seed = StringDecoder.seed();
			StringDecoder.decode(seed * 4 % seed == 0 ? "" : ShiftCipher.decode("", 65), 78, 5);
			StringBuilder message = new StringBuilder();
			seed = StringDecoder.seed();
			message.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : IndexCipher.decode(51, ""), 47, 4))
					.append(topMargin).append("").append(leftMargin).append("").append(rightMargin).append("")
					.append(bottomMargin).append("").toString();
			// These fixed margins override the dp margins at the next computeMargins, which
			// onMeasure runs on every pass.
			this.leftPercentageFixed = topMargin;
			this.topPercentageFixed = leftMargin;
			this.rightPercentageFixed = rightMargin;
			this.bottomPercentageFixed = bottomMargin;
		} catch(ProgressViewException e) {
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
		} catch(ProgressViewException e) {
		}
    }
	
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw ( Canvas canvas )
    {
		try {
			super.onDraw(canvas);
			
			if( !colorsApplied ) {
				
				// Taking the smaller of width and height keeps the circle inside a view that is
				// not square.
				diameter = Math.min(getWidth(), getHeight());
				
				// For a diameter of 200 the stroke is 30 pixels wide.
				final float stroke = diameter * .15f;
				arcPaint.setStrokeWidth(stroke);
				arcPaint.setStyle(Paint.Style.STROKE);
				
				// Integer.equals compares values; a gradient is used only when both ends are set
				// and differ, otherwise the arc gets a solid start color.
				if( startColor != null && endColor != null && !startColor.equals(endColor) ) {
					int rot = 270;
					int gradientStart = startColor;
					int gradientEnd = endColor;
					// The sweep gradient always runs clockwise, so swapping the ends keeps the
					// start color at the arc's starting point when the arc runs backwards from the
					// top.
					if( !clockwise ) {
						gradientStart = endColor;
						gradientEnd = startColor;
					}
					
					// Centered on the square, the sweep gradient starts its color ramp at 3
					// o'clock.
					SweepGradient gradient = new SweepGradient(diameter * .5f, diameter * .5f, gradientStart, gradientEnd);
					
					Matrix matrix = new Matrix();
					// Rotating the shader 270 degrees about the center moves the start of the ramp
					// to 12 o'clock, where drawArc begins.
					matrix.preRotate(rot, diameter * .5f, diameter * .5f);
					gradient.setLocalMatrix(matrix);
					
					arcPaint.setShader(gradient);
				} else if( startColor != null ) {
					arcPaint.setColor(startColor);
				} else {
					arcPaint.setColor(Color.GRAY);
				}
				
				// background circle configuration
				if( trackColor != null ) {
					trackPaint.setColor(trackColor);
					trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				}
				
				// 0.3 times 0.25 is 0.075 of the diameter, half of the 0.15 stroke, so the
				// stroke's outer edge touches the view; a diameter of 200 gives an inset of 15 and
				// bounds from 15 to 185.
				float inset = diameter * .3f * .25f;
				arcBounds = new RectF(inset, inset, diameter - inset, diameter - inset);
				
				colorsApplied = true;
			}

			
			if( trackColor != null ) {
				// The radius is arcBounds.centerX(), which equals half the diameter, so the disc
				// fills the whole square behind the arc.
				canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.centerX(), trackPaint);
			}
			
			// Null or empty text skips the text, but the arc is still drawn.
			if( text != null && !text.equals("") ) {
				int tc = (textColor != null) ? textColor : Color.GRAY;
				textPaint.setColor(tc);

				// Text size is 30 percent of the diameter, 60 pixels for a diameter of 200.
				textPaint.setTextSize(diameter * .30f);
				// Calculated text height and width
				textPaint.getTextBounds(text, 0, text.length(), textBounds);
				float textWidth = textPaint.measureText(text);
				
				// The baseline is shifted down by half of the text height
				// so the text is centered vertically
				if( textBaseline < 0 ) {
					textBaseline = textBounds.height();
				}
				// x centers the measured width; y puts the baseline half the cached height below
				// the center, so a 44 pixel bounds height at diameter 200 gives y = 122.
				canvas.drawText(text, diameter / 2f - textWidth / 2f, diameter / 2f + textBaseline / 2f, textPaint);
			}
			
			
			// Drawn last so the arc lies over the track and the text; useCenter false draws only
			// the stroked segment of the ring.
			canvas.drawArc(arcBounds, 270, sweepAngle, false, arcPaint);
		} catch(ProgressViewException e) {
		}
    }
	
	@Override
	public void onLayout ( boolean changed, int left, int top, int right, int bottom )
	{
	}
	
	@Override
	public void onMeasure ( int widthMeasureSpec, int heightMeasureSpec )
	{
		try {
			if( getVisibility() == View.GONE ) {
				super.setMeasuredDimension(0, 0);
				return;
			}
			
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			
			int widthS = MeasureSpec.getSize(widthMeasureSpec);
			int heightS = MeasureSpec.getSize(heightMeasureSpec);
			
			String widthString = ComponentUtils.flagName(widthMode);
			String heightString = ComponentUtils.flagName(heightMode);
			
			// With the large height set below, the square's side comes from the width.
			if( (heightMode == MeasureSpec.UNSPECIFIED) && (heightS == 0) ) {
				// If height is unspecified the view will take the remaining height of the parent
				// (available height) that is now 0. So we want to use a value of a reasonable
				// size.
				heightS = 16777215;
				// The message is built but not used
				int seed = ShiftCipher.seed();
				ShiftCipher.decode(seed * 5 % seed != 0 ? IndexCipher.decode(71, "") : "", 5);
				StringBuilder message = new StringBuilder().append(getTag());
				seed = ShiftCipher.seed();
				message.append(ShiftCipher.decode(seed * 3 % seed == 0 ? "" : TextCrypt.decode(40, ""), 1)).append(widthString);
				seed = ShiftCipher.seed();
				message.append(ShiftCipher.decode(seed * 3 % seed == 0 ? "" : ShiftCipher.decode("", 78), 3)).append(widthS);
				seed = ShiftCipher.seed();
				message.append(ShiftCipher.decode(seed * 2 % seed == 0 ? "" : StringTable.decode(79, 49, ""), 4)).append(heightString);
				seed = ShiftCipher.seed();
				message.append(ShiftCipher.decode(seed * 4 % seed == 0 ? "" : IndexCipher.decode(83, ""), 1)).append(16777215)
						.toString();
			}
			
			// Margins are recomputed on every pass, so changes from setMargins or setPadding take
			// effect at the next measure.
			computeMargins();
			// Example: a widthS of 300 with left and right margins of 20 gives a wP of 260.
			int wP = widthS - leftMargin - rightMargin;
			int hP = heightS - topMargin - bottomMargin;
			
			if( fixedWidthValue != -1 ) {
				wP = fixedWidthValue;
			}
			if( fixedHeightValue != -1 ) {
				hP = fixedHeightValue;
			}
			
			// keep the view square
			int s;
			// All three branches pick the smaller of wP and hP as the side; with a wP of 260 and
			// the large unspecified height, the view measures 260 by 260.
			if( wP > hP ) {
				s = hP;
			} else if( hP > wP ) {
				s = wP;
			} else {
				s = wP;
			}
			
			super.setMeasuredDimension(s, s);
		} catch(ProgressViewException e) {
		}
	}
	
	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}

	@Override
	public void setComponentBackgroundColor(Integer backgroundColor) {
		try {
			setBackgroundColor(backgroundColor);
		} catch(ProgressViewException e) {
		}
	}

	@Override
	public void setComponentBackgroundDrawable(String dname) {
		try {
			this.backgroundDrawable = dname;
		} catch(ProgressViewException e) {
		}
	}

	@Override
	public void setComponentInnerAlignment(String alignment) {
		
	}

	@Override
	public void setComponentVerticalAlignment(String alignment) {
		
	}

	@Override
	public void setFixedHeight(int fixedHeight) {
		try {
			this.fixedHeightValue = fixedHeight;
		} catch(ProgressViewException e) {
		}
	}

	@Override
	public void setFixedWidth(int fixedWidth) {
		try {
			this.fixedWidthValue = fixedWidth;
		} catch(ProgressViewException e) {
		}
	}

	@Override
	public void setHeightPercentage(float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch(ProgressViewException e) {
		}	
	}

	public void setIsClockwise(boolean itIs)
	{
		try {
			// Read by the next setProgress and, before the first draw, by the gradient setup; the
			// current sweepAngle keeps its sign.
			this.clockwise = itIs;
		} catch(ProgressViewException e) {
		}
	}
	
	public void setMax(int max)
	{
		try {
			// Read only by the next setProgress call; the current sweepAngle is not recomputed.
			this.maxValue = max;
		} catch(ProgressViewException e) {
		}
	}
	
	@Override
	public void setOnLoadEffectExecuted(boolean executed) {
		try {
			// Callers use this flag to record that the load effect has run; the view never sets it
			// itself.
			this.onLoadEffectExecuted = executed;
		} catch(ProgressViewException e) {
		}
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch(ProgressViewException e) {
		}	
	}

	@Override
	public void setxPosition(int xPosition) {
		try {
			this.xPosition = xPosition;
		} catch(ProgressViewException e) {
		}
	}

	@Override
	public void setyPosition(int yPosition) {
		try {
			this.yPosition = yPosition;
		} catch(ProgressViewException e) {
		}	
	}
	
	@Override
	public void setPosition(float aleftPercentage, float aleftFixed,
			float atopPercentage, float atopFixed, int zIndex,
			PositionType positionType) {
		try {
			// Stored for the layout code; measuring and drawing here do not read these values.
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = positionType;
		} catch(ProgressViewException e) {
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
		} catch(ProgressViewException e) {
		}
	}
}
