/*
 * A PositionedFrame that expects its first two children to be StyledLinearLayouts: child 0 becomes
 * movementView, made transparent, and child 1 the background view behind it. The background view
 * is looked up lazily, measured in applyMeasuredSize and laid out at the origin at its measured
 * size in onBeforeLayout. createTouchHandler attaches a SwipeTouchListener to movementView once.
 * Its callbacks turn parent scrolling off while a reported position stays inside set ranges and
 * back on from the top and right callbacks.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Color;

import app.strings.StringHelper;
import codec.NumberDecoder;
import tables.IndexedStringTable;

public class SlidingLayout extends PositionedFrame {

    public SlidingLayout(Activity context) {
        super(context);

        int key = StringHelper.key();
        StringHelper.transform(key * 5 % key != 0 ? NumberDecoder.decode("", 33) : "", 5);
        int key2 = StringHelper.key();
        StringHelper.transform(key2 * 4 % key2 == 0 ? "" : IndexedStringTable.decode("", 48, 14), 4);

        // setWillNotDraw(false) lets this frame's own drawing run, and the drawing-order flag
        // makes Android ask getChildDrawingOrder for the child order.
        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
    }

    public StyledLinearLayout backgroundViewRight = null;


    /**
     * Calls createMovementView while no background view is known; it stays null while fewer than
     * two children exist. A child that is not a StyledLinearLayout throws ClassCastException,
     * which is not caught.
     */
    private StyledLinearLayout getBackgroundViewRight(){
        try {
            if (backgroundViewRight == null){
                createMovementView();
            }
            return backgroundViewRight;
        }
        catch (StyleException e)
        {
        }
        return null;
    }

    @Override
	public void onBeforeLayout() {
        try {

            // Places the background view at the origin at its measured size, so it must be
            // measured first by applyMeasuredSize.
            if (getBackgroundViewRight() != null)
            getBackgroundViewRight().layout(0, 0, getBackgroundViewRight().getMeasuredWidth(), getBackgroundViewRight().getMeasuredHeight());

        }
        catch (StyleException e)
        {
        }
    }


    @Override
	public void applyMeasuredSize(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            if (getBackgroundViewRight() != null)
            measureChild(getBackgroundViewRight(), widthMeasureSpec, heightMeasureSpec);
        }
        catch (StyleException e)
        {
        }
    }

    @Override
	public void createTouchHandler() {
        try {

            // Built only once; movementView must already be set, since it is passed to the
            // listener here.
            if ( movementHandler == null ) {
                movementHandler = new SwipeTouchListener( movementView, new ScaleListener() {
                    @Override
                    public void setLeftBound(float newX) {
                        try {

                            // Disables parent scrolling only strictly inside minX + 10 to -10;
                            // with minX -300, newX -150 disables it while -5 leaves it unchanged.
                            if (newX > minX + 10 && newX < -10) {
                                setParentScrollingEnabled(false);
                            }
                        }
                        catch (StyleException e)
                        {
                        }
                    }

                    @Override
                    public void setTopBound(float newY) {
                        try {

                            setParentScrollingEnabled(true);
                        }
                        catch (StyleException e)
                        {
                        }
                    }

                    @Override
                    public void setRightBound(float newX) {
                        try {

                            setParentScrollingEnabled(true);
                        }
                        catch (StyleException e)
                        {
                        }
                    }

                    @Override
                    public void setBottomBound(float newY) {
                        try {

                            // Disables parent scrolling only strictly between 10 and maxX - 10;
                            // values outside leave it unchanged.
                            if (newY > 10 && newY < maxX - 10) {
                                setParentScrollingEnabled(false);
                            }
                        }
                        catch (StyleException e)
                        {
                        }
                    }
                } );
            }
        }
        catch (StyleException e)
        {
        }
    }

    @Override
	public void createMovementView() {
        try {

            // With fewer than two children nothing changes and both views keep their earlier
            // values.
            if (getChildCount() >= 2){
                movementView = (StyledLinearLayout)getChildAt(0);
                movementView.setBackgroundColor(Color.TRANSPARENT);
                backgroundViewRight = (StyledLinearLayout)getChildAt(1);
            }
        }
        catch (StyleException e)
        {
        }
    }


}
