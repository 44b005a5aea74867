/*
 * Declares the setters an image component offers for its background drawable, click availability,
 * resource size and scale type, plus two default helpers that switch clicking off through
 * setOnclickAvailable.
 */
package app.ui.widget;

import android.widget.ImageView;

public interface ImageBackground {

	public void reset();

	public void setComponentBackgroundDrawable(String drawable);

	public void setOnclickAvailable(boolean onclickAvailable);

	/** The names the image components give setOnclickAvailable(false). */
	default void disableOnclick() {
		setOnclickAvailable(false);
	}

	/**
	 * Simply calls disableOnclick, so both helpers end in setOnclickAvailable(false).
	 */
	default void disableClick() {
		disableOnclick();
	}

	public void setResourceHeight(int resourceHeight);

	public void setResourceWidth(int resourceWidth);

	public void setScaleType(ImageView.ScaleType scaleType);

	public void setScaleTypeConfigured(boolean scaleTypeConfigured);
}
