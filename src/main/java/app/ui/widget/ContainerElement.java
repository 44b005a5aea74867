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
}
