/*
 * Declares the single switch PanelContainer uses to turn its swipe handling on or off.
 */
package app.ui.widget;

public interface ScrollableView {
	public void setScrollingEnabled(boolean scrollingEnabled);
}
