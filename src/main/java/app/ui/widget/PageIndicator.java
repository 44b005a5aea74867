/*
 * Draws a row of dots, one per page, with the selected dot dark and the rest light. update stores
 * the selection and count, then asks for a new measure and redraw. The measured width grows with
 * the count.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The dots under a carousel (CarouselView.refreshIndicator): one a page, the selected one filled
 * dark, the others light.
 */
public class PageIndicator extends View {
	public int selected;
	public int count;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageIndicator(Context context) {
		super(context);
	}

	public void update(int selected, int count) {
		this.selected = selected;
		this.count = count;
		// Layout is requested, not just a redraw, because the width depends on count.
		requestLayout();
		invalidate();
	}

	/**
	 * The dot is 8 density-independent pixels rounded to whole pixels: 16 at density 2.
	 */
	private int dotSize() {
		return Math.round(8 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dot = dotSize();
		// Dots alternate with gaps of one dot, so width is (2·count − 1) dots: 3 dots of 16 give
		// 80 pixels. A count of 0 gives 0 rather than a negative width. resolveSize lets the
		// parent's spec cap or fix the result.
		setMeasuredDimension(resolveSize(Math.max(0, count * 2 - 1) * dot, widthMeasureSpec),
				resolveSize(dot, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int dot = dotSize();
		for (int i = 0; i < count; i++) {
			// A selected value outside 0 to count − 1 leaves every dot light.
			paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
			// Dot i is centred at 2·i·dot + dot/2: with dot 16, the centres are at 8, 40 and 72.
			canvas.drawCircle(i * 2 * dot + dot / 2f, dot / 2f, dot / 2f, paint);
		}
	}
}
