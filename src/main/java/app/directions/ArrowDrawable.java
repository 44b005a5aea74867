/*
 * Draws a filled rounded rectangle with a downward-pointing triangular arrow centred under its
 * bottom edge, both in one paint colour. onBoundsChange splits the bounds height between the body
 * and the arrow, draw paints the body and rebuilds the arrow path, and getPadding reserves room
 * for the arrow below content.
 */
package app.directions;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle drawable with an arrow at its bottom
 *
 */
public class ArrowDrawable extends Drawable {

	public Paint paint;
	public Path path;
	public int width;
	public int height;
	public int color;
	public Rect padding = new Rect();

	public int arrowWidth;
	public int arrowHeight;

	public float radius;
	public RectF bounds;

	/**
	 * Default Constructor
	 *
	 */
	public ArrowDrawable() {
		super();
		init();
	}

	/** 
	 * Called to initialize values
	 */
	public final void init(){
		
		try {
			paint = new Paint();
			paint.setAntiAlias(true);
			color = 0xFFFFFFFF;
			paint.setColor(color);
			radius = 0f;
			setArrowWidth(16);
			setArrowHeight(16);			
		} catch (DrawingException e) {}
	}
	
	
	public void setColor(int color){
		try {
			this.color = color;
			paint.setColor(color);
		} catch (DrawingException ex) {}
	}

	public void setPadding(int left, int top, int right, int bottom){
		try {
			padding.left = left;
			padding.top = top;
			padding.right = right;
			padding.bottom = bottom;
		} catch (DrawingException ex) {}
	}

	@Override
	public void draw(Canvas canvas) {
		
		try {
			bounds = new RectF(0, 0, width, height);
			canvas.drawRoundRect(bounds, radius, radius, paint);

			buildArrowPath();
			canvas.drawPath(path, paint);
		} catch (DrawingException e) {}
	}

	public void setArrowHeight(int height){
		
		try {
			arrowHeight = height;	
		} catch (DrawingException ex) {}		
	}
	
	public void setArrowWidth(int width){
		
		try {
			arrowWidth = width;
		} catch (DrawingException ex) {}
	}
	
	public final void buildArrowPath(){
		
		try {
			path = new Path();
			path.setFillType(Path.FillType.EVEN_ODD);
			// The triangle's base runs along the body's bottom edge from the offset and its tip
			// lies arrowHeight below; with width 200 and arrowWidth 16 the base spans x 92 to 108
			// and the tip sits at x 100.
			path.moveTo(getArrowOffset(), height);
			path.rLineTo(arrowWidth, 0);
			path.rLineTo(-(arrowWidth / 2), arrowHeight);
			path.rLineTo(-(arrowWidth / 2), -arrowHeight);
			path.close();
		} catch (DrawingException e) {}
	}

	public final float getArrowOffset(){
		
		try {
			return (width / 2) - (arrowWidth / 2);
		} catch (DrawingException e) {
			return 0f;
		}
	}

	@Override
	public void setAlpha(int alpha) {}

	@Override
	public void setColorFilter(ColorFilter cf) {}

	@Override
	public int getOpacity() {
		return 255;
	}

	@Override
	public boolean getPadding(Rect _padding) {
		
		try {
			_padding.set(padding);
			// Bottom padding grows by arrowHeight so content stays inside the body, above the
			// arrow.
			_padding.bottom += arrowHeight;
			return true;
		} catch (DrawingException e) {
			return false;
		}
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		
		try {
			width = bounds.width();
			// The body gets the bounds height less arrowHeight, so an arrow height set after the
			// bounds only counts at the next bounds change; bounds 120 high with a 16 arrow leave
			// a body 104 high.
			height = getBounds().height() - arrowHeight;
			super.onBoundsChange(bounds);
		} catch (DrawingException e) {}
	}
}
