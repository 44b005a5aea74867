package app.ui.widget;

/** The name some containers give ContainerElement: a placed component view that holds others. */
public interface ComponentView extends ContainerElement {
	default void setCropBounds(float left, float top, float right, float bottom) {}
	/** Width and height, each as a percentage and as a fixed size. */
	default void setDimensions(float widthPercentage, float heightPercentage, float fixedWidth, float fixedHeight) {
		setWidthPercentage(widthPercentage);
		setHeightPercentage(heightPercentage);
		setFixedWidth((int) fixedWidth);
		setFixedHeight((int) fixedHeight);
	}
	/** The left and top offsets, each as a percentage and as a fixed size. */
	default void setOffsets(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed) {
		setPosition(aleftPercentage, aleftFixed, atopPercentage, atopFixed, getzIndex(), getPositionType());
	}
	default void setInsets(float top, float width, float bottom, float height) {}
	default boolean isWrapContentHeight() { return false; }
}
