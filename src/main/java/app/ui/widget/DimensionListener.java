/*
 * Callback receiving spacing as width and height plus integer alignment.
 */
package app.ui.widget;

public interface DimensionListener {
	public void setSpacing(int width, int height);
	public void setAlignment(int alignment);
}
