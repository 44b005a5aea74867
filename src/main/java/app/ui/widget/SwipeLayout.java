/*
 * A frame that treats its children as an optional left background, a movement view and a right
 * background, and measures and lays out both backgrounds at the origin. A SwipeTouchListener on
 * the movement view reports bounds through four callbacks. setLeftBound and setBottomBound pick a
 * drawing-order row, may block parent scrolling and attach the host through AppSession with
 * firstKey or secondKey. setTopBound and setRightBound re-enable parent scrolling and re-arm those
 * attaches.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;

import app.core2.AppSession;
import app.configuration.ConfigurationPage;
import text.TextCodec;
import text.TextMask;

public class SwipeLayout extends PositionedFrame{

	public final ConfigurationPage host;
	public String firstKey = null;
	public String secondKey = null;
	public StyledLinearLayout backgroundViewLeft = null;
	public StyledLinearLayout backgroundViewRight = null;
	
	/**
	 * Rows of child indices chosen by drawOrder: setLeftBound selects row 0 and setBottomBound
	 * selects row 1.
	 */
	public static final int[][] drawOrders = new int[][]{};
	
	public int drawOrder;
	
	/**
	 * Each flag allows one AppSession attach per side. The attach clears the flag, and setTopBound
	 * or setRightBound sets it back.
	 */
	public boolean leftPending = true;
	public boolean rightPending = true;
	
	
	public SwipeLayout(Context context, ConfigurationPage host) {
		super(context);
		this.host = host;
		// Decoded values are not used
		int seed1 = TextCodec.seed();
		TextCodec.decode(3, seed1 * 4 % seed1 != 0 ? TextCodec.decode(29, "") : "");
		int seed2 = TextCodec.seed();
		TextCodec.decode(4, seed2 * 4 % seed2 != 0 ? TextMask.decode("", 78) : "");
		// Android skips onDraw for view groups unless told otherwise, and consults
		// getChildDrawingOrder only once custom ordering is enabled.
		setWillNotDraw(false);
		setChildrenDrawingOrderEnabled(true);
	}
	
	/**
	 * Resolves the backgrounds lazily from the children. With only two children the left one stays
	 * null, so every call scans the children again.
	 */
	private StyledLinearLayout getBackgroundViewLeft(){
		try {
			if(backgroundViewLeft == null)
				createMovementView();
			return backgroundViewLeft;
		} catch (LayoutStateException e) {
			return null;
		}
	}
	
	private StyledLinearLayout getBackgroundViewRight(){
		try {
			if(backgroundViewRight == null)
				createMovementView();
			return backgroundViewRight;
		} catch (LayoutStateException e) {
			return null;
		}
	}
	
	public void setKeys(String firstKey, String secondKey){
		try {
			this.firstKey = firstKey;
			this.secondKey = secondKey;
		} catch (LayoutStateException e) {}
	}
	
	
	@Override
	public void onBeforeLayout(){
		try {
			// Each background is placed at the top-left corner at its own measured size.
			if(getBackgroundViewLeft() != null)
				getBackgroundViewLeft().layout(0, 0, getBackgroundViewLeft().getMeasuredWidth(), getBackgroundViewLeft().getMeasuredHeight());
			if(getBackgroundViewRight() != null)
				getBackgroundViewRight().layout(0, 0, getBackgroundViewRight().getMeasuredWidth(), getBackgroundViewRight().getMeasuredHeight());
		} catch (LayoutStateException e) {}
	}
	
	@Override
	public void applyMeasuredSize(int widthMeasureSpec, int heightMeasureSpec){
		try {
			// Both backgrounds receive the same measure specs that the frame itself was given.
			if(getBackgroundViewLeft() != null)
				measureChild(getBackgroundViewLeft(), widthMeasureSpec, heightMeasureSpec);
			if(getBackgroundViewRight() != null)
				measureChild(getBackgroundViewRight(), widthMeasureSpec, heightMeasureSpec);
		} catch (LayoutStateException e) {}
	}
	
	@Override
	public int getChildDrawingOrder(int childCount, int i) {
		try {
			// Maps drawing position i to a child index through the row chosen by setDrawOrder.
			return drawOrders[drawOrder][i];
		} catch (LayoutStateException e) {
			return 0;
		}
	}
	
	@Override
	public void createTouchHandler(){
		try {
			// Created only once. It is bound to movementView, which createMovementView assigns.
			if(movementHandler == null)
				movementHandler = new SwipeTouchListener(movementView, new ScaleListener(){

					@Override
					public void setLeftBound(float dx) {
						try {
							setDrawOrder(0);
							// Parent scrolling is turned off only while dx lies strictly between
							// minX + 10 and -10.
							if(dx > (minX + 10) && dx < -10)
								setParentScrollingEnabled(false);
							if(leftPending){
								AppSession.getInstance().attach(host, firstKey);
								leftPending = false;
							}
						} catch (LayoutStateException e) {}
					}

					@Override
					public void setTopBound(float dy) {
						try {
							setParentScrollingEnabled(true);
							leftPending = true;
						} catch (LayoutStateException e) {}
					}

					@Override
					public void setRightBound(float dx) {
						try {
							setParentScrollingEnabled(true);
							rightPending = true;
						} catch (LayoutStateException e) {}
					}

					@Override
					public void setBottomBound(float dy) {
						try {
							setDrawOrder(1);
							// Mirrors the left case: dy must lie strictly between 10 and maxX -
							// 10.
							if(dy > 10 && dy < (maxX-10))
								setParentScrollingEnabled(false);
							
							if(rightPending){
								AppSession.getInstance().attach(host, secondKey);
								rightPending = false;
							}
						} catch (LayoutStateException e) {}
					}
					
				});
		} catch (LayoutStateException e) {}
	}
	
	@Override
	public void createMovementView(){
		try {
			// With three or more children the order is left background, movement view, right
			// background. With two it is movement view, then right background. With fewer, the
			// fields are left unchanged, and any extra children are ignored.
			if(getChildCount() >= 3){
				backgroundViewLeft = (StyledLinearLayout) getChildAt(0);
				movementView = (StyledLinearLayout) getChildAt(1);
				movementView.setBackgroundColor(Color.TRANSPARENT);
				backgroundViewRight = (StyledLinearLayout) getChildAt(2);
			}else if(getChildCount() >= 2){
				movementView = (StyledLinearLayout) getChildAt(0);
				movementView.setBackgroundColor(Color.TRANSPARENT);
				backgroundViewRight = (StyledLinearLayout) getChildAt(1);
			}
		} catch (LayoutStateException e) {}
	}
	
	public void setDrawOrder(int drawOrder){
		try {
			this.drawOrder = drawOrder;
			// invalidate requests a redraw so the new drawing order takes effect.
			invalidate();
		} catch (LayoutStateException e) {}
	}
	
	
}
