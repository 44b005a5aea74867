package app.ui.widget;

/** The name some containers give ContainerElement: a placed component view that holds others. */
public interface ComponentView extends ContainerElement {
	default void setCropBounds(float left, float top, float right, float bottom) {}
}
