/*
 * Contract for an image checkbox that is also a positioned component: on and off image names, the
 * checked state and its listener, and a focus listener.
 */
package app.ui.widget;

import android.view.View;
import android.widget.CompoundButton;

public interface ImageCheckable extends PositionedComponent
{
	public void setImageOffName(String name);
	public void setImageOnName(String name);
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);
	public void setChecked(Boolean isChecked);
	public boolean isChecked();
	public void setOnFocusChangeListener(View.OnFocusChangeListener listener);
}
