package app.ui.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.lang.reflect.Field;

import app.core.CountableAdapter;
import strings.StringDecoder;
import text.StringDecoderE;

public class LockedGallery extends Gallery {
	public LockedGallery(Context context) {
		super(context);
	}

	/**
	 * Reads a private int field of the Gallery superclass, scrolls by that
	 * value plus one and then moves one item to the right.
	 */
	public void fixScrollPosition() throws IllegalAccessException {
		try
		{
		Class<?> superClass = getClass().getSuperclass();

		if (superClass != null) {
			Field[] fields = superClass.getDeclaredFields();

			if (fields != null) {
				int len = fields.length;
				int scrollPosition = 0;

				for (int i = 0; i < len; i++) {
					int seed = StringDecoderE.seed();
					if (fields[i].getName().equals(StringDecoderE.decode(2,
							seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 62, 2)))) {
						// Enable access to variable
						fields[i].setAccessible(true);

						scrollPosition = fields[i].getInt(this);

						// Disable access
						fields[i].setAccessible(false);
					}
				}

				// add 1 to make scrolling happen immediately
				onScroll(null, null, scrollPosition + 1, 0f);
			}
		}

		onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		catch (ViewException ignored)
		{
			
		}
	}

	/**
	 * Always keeps unselected items fully opaque.
	 */
	@Override
	public void setUnselectedAlpha(float unselectedAlpha) {
		try
		{
		super.setUnselectedAlpha(1.0f);
		}
		catch (ViewException e)
		{
			
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		try
		{
		CountableAdapter adapter = null;
		if (getAdapter() instanceof CountableAdapter) {
			adapter = (CountableAdapter) getAdapter();
		}
		if (adapter != null && adapter.getCount() > 0)
			return super.onDown(e);
		else
			return false;
		}
		catch (ViewException e1)
		{
			return false;
		}
	}
}
