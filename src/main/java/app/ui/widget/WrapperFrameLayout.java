/*
 * Hosts one TableScrollView as its only added child and pairs it with a SideBar. The SideBar is
 * not added as a child, but it is drawn over the content, receives size changes and sees touches
 * first. Sizing, padding, percentage, alignment and background calls are forwarded to the content,
 * while position, z-index and effect values are kept in this view's own fields. The wrapper takes
 * the content's measured size and places the content at its own top-left corner. Each method
 * catches ComponentStateException; the forwarding getters then return 0 and the touch handlers
 * return false.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import app.bitmap.cache.ActivityUtils;
import app.strings.StringHelper;
import decoding.StringDecoderE;
import lookup.StringDecoder;
import lookup.StringTableA;
import lookup.StringTableG;
import lookup.StringTableJ;
import tables.StringTableGA;

public class WrapperFrameLayout extends FrameLayout implements ComponentView {

	/**
	 * Drawn by dispatchDraw after the children, so it appears above the content. It also gets
	 * first claim on touches.
	 */
	public final SideBar container;
    /**
     * The single child view. Most sizing and styling state lives here rather than in the wrapper.
     */
    public final TableScrollView content;
    /**
     * The four offsets stay -1 until setPosition replaces them. Their getters return them
     * unchanged.
     */
    public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	/**
	 * z-index and x and y positions are held only here and never passed to the content.
	 */
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	public PositionedComponent.PositionType positionType = PositionedComponent.PositionType.DEFAULT;
	public String onLoadEffect = null;
	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;
	/**
	 * Created lazily on the first onTouchEvent and reused for every later event.
	 */
	public GestureDetector gestureDetector = null;
	
	/**
	 * The side bar must be non-null here because wake() is called on it directly. The content
	 * becomes the only child added to the frame.
	 */
	public WrapperFrameLayout(Context context, SideBar sideBar, TableScrollView tableScrollView) {
		super(context);
		setWillNotDraw(false);
		this.container = sideBar;
		sideBar.wake();
		this.content = tableScrollView;
		addView(content);
		
	}
	
	/**
	 * Reset only reaches the content; the stored position and effect fields keep their values.
	 */
	@Override
	public void reset(){
		try
		{
			content.reset();	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	/**
	 * Children are drawn first and the side bar afterwards onto the same canvas, which layers the
	 * bar over the content.
	 */
	@Override
    public void dispatchDraw(Canvas canvas) {
		try
		{
			super.dispatchDraw(canvas);
			if (container != null) {
				container.draw(canvas);
			}
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	/**
	 * Only the content receives the bounds; the wrapper keeps none of them.
	 */
	@Override
	public void setBounds(float left, float top, float right, float bottom) {
		try
		{
			// the bounds text is built but not used
			int seed = StringDecoderE.seed();
			StringDecoderE.decode(5 , (seed * 4 % seed != 0) ? StringTableJ.decode("" , 80 , 108) : "");
			StringBuilder builder = new StringBuilder();
			int seed2 = StringDecoderE.seed();
			builder.append(StringDecoderE.decode(4 , (seed2 * 4 % seed2 == 0) ? "" : StringHelper.transform("" , 4 ))).append(left).append("")
					.append(top).append("").append(right).append("").append(bottom).append("").toString();
	    	content.setBounds(left, top, right, bottom);
		}
		catch ( ComponentStateException cse )
		{

		}
    }
	
	@Override
    public boolean hasAbsolutePositionChildren() {
    	return false;
    }
    
    @Override
    public float getAleftFixed() {
    	return this.aleftFixed;
    }
    
    @Override
	public float getAleftPercentage() {
		return this.aleftPercentage;
	}
    
    @Override
    public float getAtopFixed() {
    	return this.atopFixed;
    }
    
    @Override
	public float getAtopPercentage() {
		return this.atopPercentage;
	}
	
    /**
     * Reads through to the content, so it reflects whatever setFixedHeight forwarded. It returns 0
     * on ComponentStateException.
     */
    @Override
	public int getFixedHeight() {
		try
		{
			return content.getFixedHeight();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getFixedWidth() {
		try
		{
			return content.getFixedWidth();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	/**
	 * Returns the content's percentage. On ComponentStateException it returns 0, not -1.
	 */
	@Override
	public float getHeightPercentage() {
		try
		{
			return content.getHeightPercentage();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredBottomMargin() {
		try
		{
			return content.getMeasuredBottomMargin();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredBottomPadding() {
		try
		{
			return content.getMeasuredBottomPadding();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredLeftMargin() {
		try
		{
			return content.getMeasuredLeftMargin();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredLeftPadding() {
		try
		{
			return content.getMeasuredLeftPadding();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredRightMargin() {
		try
		{
			return content.getMeasuredRightMargin();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredRightPadding() {
		try
		{
			return content.getMeasuredRightPadding();
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredTopMargin() {
		try
		{
			return content.getMeasuredTopMargin();	
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
	}

	@Override
	public int getMeasuredTopPadding() {
		try
		{
			return content.getMeasuredTopPadding();	
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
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
	public PositionedComponent.PositionType getPositionType() {
		return positionType;
	}

	@Override
	public float getWidthPercentage() {
		try
		{
			return content.getWidthPercentage();	
		}
		catch ( ComponentStateException cse )
		{

		}
		return 0;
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

	/**
	 * Effects are stored on the wrapper itself and are not forwarded to the content.
	 */
	@Override
	public void setEffects(String onLoadEffect, String onCallEffect) {
		try
		{
			this.onLoadEffect = onLoadEffect;
			this.onCallEffect = onCallEffect;	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	/**
	 * Padding is applied to the content; the padding getters above read the same values back from
	 * it.
	 */
	@Override
	public void setPaddingValues(float measuredLeftPadding, float measuredTopPadding,
			float measuredRightPadding,
			float measuredBottomPadding) {
		try
		{
			content.setPaddingValues(measuredLeftPadding,
					measuredTopPadding,
					measuredRightPadding,
					measuredBottomPadding);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}
	
	/**
	 * Returning true for a touch inside the side bar takes the gesture away from the content. The
	 * rest of the gesture then goes to this view's onTouchEvent, where the side bar sees it first.
	 * The coordinates are relative to this view.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try
		{
			if (container.isTouchInside(ev.getX(), ev.getY())) {
				return true;
			}	
			return super.onInterceptTouchEvent(ev);
		}
		catch ( ComponentStateException cse )
		{

		}
		return false;
	}

	/**
	 * The content is placed at 0,0 at its measured size, and the l, t, r and b arguments are not
	 * read. The side bar gets no layout call; it learns its size through onSizeChanged.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		try
		{
			content.layout(
					0,
					0,
					content.getMeasuredWidth(),
					content.getMeasuredHeight());	
		}
		catch ( ComponentStateException cse )
		{

		}
	}
	
	/**
	 * The parent's specs pass unchanged to the content, and the wrapper adopts the content's
	 * measured width and height. The wrapper is therefore exactly as large as its content, and the
	 * side bar adds nothing.
	 */
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try
		{
			ActivityUtils.prepareView(this);
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			
			String widthModeStr = ComponentUtils.flagName(widthMode);
			String heightModeStr = ComponentUtils.flagName(heightMode);
			// the measure spec text is built but not used
			int seed = StringTableA.seed();
			StringTableA.decode(5 , 60 , (seed * 5 % seed != 0) ? StringTableGA.decode(121 , "") : "");
			StringBuilder builder = new StringBuilder().append(getTag());
			int seed2 = StringTableA.seed();
			builder.append(StringTableA.decode(1 , 108 , (seed2 * 4 % seed2 != 0) ? StringTableG.decode(112 , 80 , "") : ""))
					.append(widthModeStr);
			int seed3 = StringTableA.seed();
			builder.append(StringTableA.decode(3 , 56 , (seed3 * 2 % seed3 != 0) ? StringDecoder.decode("" , 19 , 116) : ""))
					.append(widthSize);
			int seed4 = StringTableA.seed();
			builder.append(StringTableA.decode(2 , 101 , (seed4 * 3 % seed4 != 0) ? StringTableA.decode(36 , 59 , "") : ""))
					.append(heightModeStr);
			int seed5 = StringTableA.seed();
			builder.append(StringTableA.decode(3 , 21 , (seed5 * 2 % seed5 != 0) ? StringDecoder.decode("" , 32 , 71) : ""))
					.append(heightSize).toString();
			
			// measureChild takes this view's padding off the specs before the content sees them.
			this.measureChild(content, widthMeasureSpec, heightMeasureSpec);

			int heightSum = content.getMeasuredHeight();

			setMeasuredDimension(content.getMeasuredWidth(), heightSum );	
		}
		catch ( ComponentStateException cse )
		{

		}
    }
	
	/**
	 * super runs first, then the side bar receives both the new and the old width and height.
	 */
	@Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
		try
		{
			super.onSizeChanged(w, h, oldw, oldh);
			if (container != null) {
				container.updateBounds(w, h, oldw, oldh);
			}	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

    /**
     * The side bar may consume the event first. Otherwise the gesture detector sees it, and the
     * frame's default handling decides the return value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
	   try
	    {
	    	if (container != null && container.onTouchEvent(event)) {
				return true;
			}	
			if (gestureDetector == null) {
	    		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
	    			@Override
	    			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	        			try
	        			{
	        				if(container!=null) {
	        					container.wake();	
	        				}	
	        				return super.onFling(e1, e2, velocityX, velocityY);

	        			}
	        			catch ( ComponentStateException cse )
	        			{

	        			}
	        			return false;
	        		};
	    		});
	    	}
	    	// The detector's result is not used; only super.onTouchEvent decides whether the event
	    	// counts as handled.
	    	gestureDetector.onTouchEvent(event);
	    	return super.onTouchEvent(event);	
	    }
	    catch ( ComponentStateException cse )
	    {

	    }
	    return false;	
    }
    
    @Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}

	/**
	 * Background colour and drawable both go to the content, so the wrapper itself shows no
	 * background of its own.
	 */
	@Override
	public void setComponentBackgroundColor(Integer bgColor) {
		try
		{
			content.setComponentBackgroundColor(bgColor);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	@Override
	public void setComponentBackgroundDrawable(String encoded) {
		try
		{
			content.setComponentBackgroundDrawable(encoded);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	/**
	 * Inner and vertical alignment are forwarded to the content, which applies them to its own
	 * children.
	 */
	@Override
	public void setComponentInnerAlignment(String alignment) {
		try
		{
			content.setComponentInnerAlignment(alignment);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	@Override
	public void setComponentVerticalAlignment(String alignment) {
		try
		{
			content.setComponentVerticalAlignment(alignment);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	@Override
	public void setContainsAbsolutePositionChildren(boolean contains) {
		
	}
	
	/**
	 * Fixed sizes live on the content. getFixedHeight and getFixedWidth read them back from it.
	 */
	@Override
    public void setFixedHeight(int fixedHeight) {
    	try
    	{
    		content.setFixedHeight(fixedHeight);	
    	}
    	catch ( ComponentStateException cse )
    	{

    	}
    }	

	@Override
	public void setFixedWidth(int fixedWidth) {
    	try
    	{
    		content.setFixedWidth(fixedWidth);	
    	}
    	catch ( ComponentStateException cse )
    	{

    	}
    }

	@Override
	public void setHeightPercentage(float heightPercentage) {
		try
		{
			content.setHeightPercentage(heightPercentage);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}
	
	/**
	 * Flag stored on the wrapper and returned by isOnLoadEffectExecuted.
	 */
	@Override
	public void setOnLoadEffectExecuted(boolean bln) {
		try
		{
			this.onLoadEffectExecuted = bln;	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		try
		{
			content.setWidthPercentage(widthPercentage);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	/**
	 * The x and y positions are stored locally and do not move the view or the content.
	 */
	@Override
	public void setxPosition(int xPosition) {
		try
		{
			this.xPosition = xPosition;	
		}
		catch ( ComponentStateException cse )
		{

		}
	}

	@Override
	public void setyPosition(int yPosition) {
		try
		{
			this.yPosition = yPosition;	
		}
		catch ( ComponentStateException cse )
		{

		}
	}
	
	/**
	 * Replaces all six position values at once. It neither reaches the content nor requests a
	 * layout.
	 */
	@Override
	public void setPosition(float aleftPercentage, float aleftFixed,
            					float atopPercentage, float atopFixed,
            					int zIndex, PositionedComponent.PositionType positionType) {
		try
		{
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = positionType;	
		}
		catch ( ComponentStateException cse )
		{

		}
	}
	
	/**
	 * Crop bounds go straight to the content, in the same way as setBounds.
	 */
	@Override
	public void setCropBounds(float left, float top, float right, float bottom) {
		try
		{
			content.setCropBounds(left, top, right, bottom);	
		}
		catch ( ComponentStateException cse )
		{

		}
	}
	
}
