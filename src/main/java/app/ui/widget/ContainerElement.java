package app.ui.widget;

public interface ContainerElement extends PositionedComponent
{

	public int getMeasuredBottomPadding();
	public int getMeasuredLeftPadding();
	public int getMeasuredRightPadding();
	public int getMeasuredTopPadding();

	public abstract void setPaddingValues(float padding_left, float padding_top, float padding_right, float padding_bottom);

	public void setContainsAbsolutePositionChildren(boolean hasAbsolutePositionChildren); 
	public boolean hasAbsolutePositionChildren(); 
	/** Movement of a container that can be dragged: its bounds, a move and its cancelling. */
	default void setBounds(float left, float top, float right, float bottom) {}
	default void moveTo(float left, float top, float right, float bottom) {}
	default void cancelMovement() {}
	/** Whether the element's view shows. */
	default boolean isVisible() {
		return this instanceof android.view.View && ((android.view.View) this).getVisibility() == android.view.View.VISIBLE;
	}
	/** Lays the element's view out again. */
	default void refreshLayout() {
		if (this instanceof android.view.View) ((android.view.View) this).requestLayout();
	}
}
