/*
 * Contract for objects that supply both their Android view and component.
 */
package app.bitmap.cache;

import android.view.View;

import app.ui.component.ComponentBase;

public interface ComponentHost {

	public View getComponentView();
	public ComponentBase getVTUIComponent();
	
}
