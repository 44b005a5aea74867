/*
 * Lays out child views in a single horizontal row. Each child is placed after the previous child's
 * right edge plus its margins, and sits vertically at the top, centre or bottom according to a
 * stored alignment string. onMeasure sizes the children in two passes, first those with a width
 * percentage and then the rest from whatever width is left. onLayout then walks the children in
 * the same index order, using their measured sizes. Every child must implement
 * PositionedComponent, because both methods cast to it for margins and percentages.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import app.archive.RandomSource;
import app.strings.StringHelper;
import decoding.StringDecoderB;
import tables.StringTableGA;

public class AlignedLinearLayout extends LinearLayout implements ComponentView {

	/**
	 * Set by setFixedHeight and returned by getFixedHeight; it stays -1 until a setter call.
	 */
	public int fixedHeight = -1;
	public int fixedWidth = -1;
	/**
	 * Both effect names are written together by setEffects and handed back unchanged by their
	 * getters.
	 */
	public String onLoadEffect = null;
	public String onCallEffect = null;
	/**
	 * Only changes through setOnLoadEffectExecuted, so whoever runs the load effect must flip it.
	 */
	public boolean onLoadEffectExecuted = false;
	/**
	 * Stays null until setComponentVerticalAlignment is called. While it is null, onLayout skips
	 * the string comparisons entirely and every child keeps offsetTop 0.
	 */
	public String verticalAlignment;

	/**
	 * Returns the string exactly as it was stored; the comparisons in onLayout ignore case, so
	 * stored case does not matter there.
	 */
	public String getComponentVerticalAlignement() {
		return verticalAlignment;
	}

	/**
	 * Sets horizontal orientation, while the actual row placement and sizing come from the
	 * overridden onLayout and onMeasure below.
	 */
	public AlignedLinearLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	/**
	 * Holds no resettable state of its own, so reset does nothing.
	 */
	@Override
	public void reset() 
	{

	}

	@Override
	public int getFixedHeight() {
		return fixedHeight;
	}

	@Override
	public int getFixedWidth() {
		return fixedWidth;
	}

	@Override
	public String getOnCallEffect() {
		return onCallEffect;
	}

	@Override
	public String getOnLoadEffect(){
		return onLoadEffect;
	}

	@Override
	public void setEffects(String onLoadEffect, String onCallEffect)
	{
		try
		{
			this.onLoadEffect = onLoadEffect;
			this.onCallEffect = onCallEffect;
		}
		catch ( SideBarException s )
		{

		}
	}

	@Override
	public void setPaddingValues(float measuredLeftPaddingPercentage, float measuredTopPaddingPercentage,
			float measuredRightPaddingPercentage,
			float measuredBottomPaddingPercentage) {

	}

	/**
	 * Places children left to right in index order, relative to this view; the l, t, r and b
	 * arguments are not read. offsetLeft carries each child's left margin, width and right margin
	 * into the next child's position. For example, two children 100 and 50 wide with no margins
	 * land at x 0 and x 100.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		try
		{
			int offsetLeft = 0;
			int offsetTop = 0;

			int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {

				View child = getChildAt(i);

				// The left margin is added before placing, so a margin of 8 on the first child
				// puts it at x 8.
				offsetLeft += ((PositionedComponent) child).getMeasuredLeftMargin();

				// children sit at the top unless the vertical alignment names the centre or bottom position
				offsetTop = 0;
				// With a view height of 100 and a child 40 tall, the first matching string gives
				// (100 - 40) / 2 = 30 and the second gives 100 - 40 = 60. A string that matches
				// neither leaves the child at 0.
				if (verticalAlignment != null)
				{
					int seed = StringHelper.seed();
					if (verticalAlignment.equalsIgnoreCase(StringHelper.transform((seed * 4 % seed == 0) ? "" : StringDecoderB.decode("" , 70 , 55) , 2 )))
					{
						// Integer division rounds down, so a gap of 61 gives 30 above and 31
						// below.
						offsetTop = (getHeight() - child.getMeasuredHeight()) / 2;
					}
					else
					{
						int seed2 = StringHelper.seed();
						if (verticalAlignment.equalsIgnoreCase(StringHelper.transform((seed2 * 3 % seed2 == 0) ? "" : StringTableGA.decode(108 ,"") , 4 )))
						{
							// When the child is taller than the view, this offset is negative and
							// the child extends above the top edge.
							offsetTop = getHeight() - child.getMeasuredHeight();
						}
					}
				}

				// Relies on the measured sizes from onMeasure, so it is only meaningful after a
				// measure pass.
				child.layout(offsetLeft, offsetTop, offsetLeft + child.getMeasuredWidth(), offsetTop + child.getMeasuredHeight());

				// Adding the right margin after the width keeps the spacing between neighbours
				// equal to right margin plus next left margin.
				offsetLeft += child.getMeasuredWidth() + ((PositionedComponent) child).getMeasuredRightMargin();
			}
		}
		catch ( SideBarException s )
		{

		}
	}

	/**
	 * Both passes share remWidth and maxHeight. The reported width is widthSize - remWidth, which
	 * equals the sum of each child's measured width plus its left and right margins. The reported
	 * height is the tallest child's measured height, with no margins added.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try
		{
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			ComponentUtils.flagName(widthMode);
			ComponentUtils.flagName(heightMode);

			int childrenCount = getChildCount();

			int maxHeight = 0;
			int remWidth = widthSize;

			// an unbounded height without a size falls back to a large limit
			if(heightMode == MeasureSpec.UNSPECIFIED&&heightSize==0){
				heightSize = 0x00FFFFFF;
			}

			// children with a width percentage are measured first, the rest share the remaining width
			for (int i = 0; i < childrenCount; i++) {
				// Children with a width percentage get an EXACTLY width spec. The value -1f means
				// no percentage, so such children are left for the second loop.
				PositionedComponent child = ((PositionedComponent) getChildAt(i));
				if (child.getWidthPercentage() != -1f) {

					// With widthSize 1000, a 25 percent share and margins of 10 on each side,
					// (int)(250 + 0.5) = 250, minus 20 gives an exact width of 230.
					int wMeasureSpec = MeasureSpec.makeMeasureSpec(
							(int) ((widthSize * child.getWidthPercentage()) / 100f + 0.5)
									- child.getMeasuredLeftMargin() - child.getMeasuredRightMargin(), MeasureSpec.EXACTLY );
					int hMeasureSpec;
					// A height percentage turns into an AT_MOST ceiling. For example, heightSize
					// 400 at 50 percent with no margins lets the child be up to 200 tall.
					if (child.getHeightPercentage() != -1) {
						hMeasureSpec = MeasureSpec.makeMeasureSpec(
								(int) ((heightSize * child.getHeightPercentage()) / 100f + 0.5)
										- child.getMeasuredTopMargin() - child.getMeasuredBottomMargin(), MeasureSpec.AT_MOST );

					} else {
						hMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize
								- child.getMeasuredTopMargin() - child.getMeasuredBottomMargin(), MeasureSpec.AT_MOST );
					}

					measureChild((View) child, wMeasureSpec, hMeasureSpec);
					
					// Continuing the example, remWidth drops from 1000 to 1000 - (230 + 20) = 750.
					remWidth -= ((View) child).getMeasuredWidth() + child.getMeasuredLeftMargin() + child.getMeasuredRightMargin();
					
					if (((View) child).getMeasuredHeight() > maxHeight)
						maxHeight = ((View) child).getMeasuredHeight();
				}

			}

			// Each child without a percentage is offered only the width still left after all
			// earlier children, so lower indices claim space first. From 750, a child measuring
			// 500 leaves 250 for the next.
			for (int i = 0; i < childrenCount; i++) {
				PositionedComponent child = ((PositionedComponent) getChildAt(i));
				if (child.getWidthPercentage() == -1f) {
					// AT_MOST lets the child report less than the remaining width, and only what
					// it reports is subtracted below.
					int wMeasureSpec = MeasureSpec.makeMeasureSpec( remWidth
									- child.getMeasuredLeftMargin() - child.getMeasuredRightMargin(), MeasureSpec.AT_MOST );
					int hMeasureSpec;
					if (child.getHeightPercentage() != -1) {
						hMeasureSpec = MeasureSpec.makeMeasureSpec(
								(int) ((heightSize * child.getHeightPercentage()) / 100f)
										- child.getMeasuredTopMargin() - child.getMeasuredBottomMargin(), MeasureSpec.AT_MOST );
					} else {
						// Without a height percentage, the ceiling is the whole available height
						// less the child's vertical margins.
						hMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize
								- child.getMeasuredTopMargin() - child.getMeasuredBottomMargin(), MeasureSpec.AT_MOST );
					}
					
					measureChild((View) child, wMeasureSpec, hMeasureSpec);
					
					remWidth -= ((View) child).getMeasuredWidth() + child.getMeasuredLeftMargin() + child.getMeasuredRightMargin();
					
					if (((View) child).getMeasuredHeight() > maxHeight)
						maxHeight = ((View) child).getMeasuredHeight();
				}
			}

			// If the children consumed 250 and 500 of 1000, remWidth is 250 and the measured width
			// becomes 750.
			setMeasuredDimension(widthSize - remWidth, maxHeight);
		}
		catch ( SideBarException s )
		{

		}
	}

	/**
	 * Background colour and drawable requests are accepted and ignored by this class.
	 */
	@Override
	public void setComponentBackgroundColor(Integer bgColor) {
		
	}

	@Override
	public void setComponentBackgroundDrawable(String encoded) {
		
	}

	/**
	 * Only stores the string and does not request a new layout, so the change shows at the next
	 * layout pass.
	 */
	@Override
	public void setComponentVerticalAlignment(String alignment) {
		try
		{
			this.verticalAlignment = alignment;
		}
		catch ( SideBarException s )
		{

		}
	}

	@Override
	public void setComponentInnerAlignment(String alignment) {
		
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
	}

	@Override
    public void setFixedHeight(int fixedHeight) {
    	try
    	{
    		this.fixedHeight = fixedHeight;
    	}
    	catch ( SideBarException s )
    	{

    	}
    }	
	
	@Override
    public void setFixedWidth(int fixedWidth) {
    	try
    	{
    		this.fixedWidth = fixedWidth;
    	}
    	catch ( SideBarException s )
    	{

    	}
    }
    
    /**
     * Stores the tag's string form with a random integer appended. getTag therefore returns a
     * String rather than the object passed, and two calls with the same tag store different
     * values. A null tag becomes the text null followed by the number.
     */
    @Override
    public void setTag(Object tag) {
    	try
    	{
    		super.setTag(tag+String.valueOf(RandomSource.getInstance().nextInt()));
    	}
    	catch ( SideBarException s )
    	{

    	}
    }
    
    @Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}
	
	@Override
	public void setOnLoadEffectExecuted(boolean bln) {
		try
		{
			this.onLoadEffectExecuted = bln;
		}
		catch ( SideBarException s )
		{

		}
	}
	
	/**
	 * All four paddings report 0 regardless of setPaddingValues, which stores nothing.
	 */
	@Override
	public int getMeasuredLeftPadding() {
		return 0;
	}

	@Override
	public int getMeasuredRightPadding() {
		return 0;
	}

	@Override
	public int getMeasuredTopPadding() {
		return 0;
	}

	@Override
	public int getMeasuredBottomPadding() {
		return 0;
	}

	/**
	 * Returns -1f, the value onMeasure treats as no percentage. Inside another
	 * AlignedLinearLayout, this view is therefore measured in the second, remaining-width pass.
	 */
	@Override
	public float getHeightPercentage() {
		return -1f;
	}

	@Override
	public float getWidthPercentage() {
		return -1f;
	}

	@Override
	public void setHeightPercentage(float heightPercentage) {
		
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		
	}

	@Override
	public void setContainsAbsolutePositionChildren(boolean contains) {
		
	}
	
	@Override
	public boolean hasAbsolutePositionChildren() {
		return false;
	}

	@Override
	public void setPosition(float aleftPercentage, float aleftFixed,
			                   float atopPercentage, float atopFixed,
			                   int zIndex, PositionedComponent.PositionType positionType) {

	}

	/**
	 * Positional getters return fixed defaults: -1 for the fixed offsets and 0 for the
	 * percentages. setPosition does not change them.
	 */
	@Override
	public float getAleftFixed() {
		return -1;
	}

	@Override
	public float getAleftPercentage() {
		return 0;
	}

	@Override
	public float getAtopFixed() {
		return -1;
	}

	@Override
	public float getAtopPercentage() {
		return 0;
	}

	/**
	 * Margins are always 0, so when nested in another AlignedLinearLayout this view adds no
	 * spacing around itself.
	 */
	@Override
	public int getMeasuredBottomMargin() {
		return 0;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return 0;
	}

	@Override
	public int getMeasuredRightMargin() {
		return 0;
	}

	@Override
	public int getMeasuredTopMargin() {
		return 0;
	}

	/**
	 * Returns null rather than a PositionType constant, so callers must handle null.
	 */
	@Override
	public PositionedComponent.PositionType getPositionType() {
		return null;
	}

	/**
	 * The z-index and x and y positions are constant 0; setxPosition and setyPosition store
	 * nothing.
	 */
	@Override
	public int getzIndex() {
		return 0;
	}

	@Override
	public int getxPosition() {
		return 0;
	}

	@Override
	public int getyPosition() {
		return 0;
	}

	/**
	 * Bounds and crop bounds are ignored by this class.
	 */
	@Override
	public void setBounds(float left, float top, float right, float bottom) {
		
	}

	@Override
	public void setCropBounds(float left, float top, float right, float bottom) {
		
	}

	@Override
	public void setxPosition(int xPosition) {
		
	}

	@Override
	public void setyPosition(int yPosition) {
		
	}

}
